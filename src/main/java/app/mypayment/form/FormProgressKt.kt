/*
 * Small helpers for the payout form. A slot counts as uploading only while its progression is
 * Loading, and a Website list becomes a snapshot list of per-item states.
 */
package app.mypayment.form

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.common2.UploadProgression
import form.Website

internal val DocumentUploadSlot.isUploading: Boolean
    get() = progression is UploadProgression.Loading

internal fun List<Website>.toDocumentStates(): SnapshotStateList<DocumentItemState> {
    return this.map { DocumentItemState(it) }.toMutableStateList()
}
