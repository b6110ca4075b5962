/*
 * Shows a description of the accepted file types, derived from the MIME types allowed for the
 * slot's document type.
 */
package app.mypayment.juristic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.getFileUploadDescription
import app.mypayment.form.getMimeTypes

private class UploadFileNameContent(
    private val slot: DocumentUploadSlot,
) {
    @Composable
    operator fun invoke() {
        Text(slot.documentType.getMimeTypes().getFileUploadDescription())
    }
}
