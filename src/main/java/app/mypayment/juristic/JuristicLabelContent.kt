/*
 * Builds a document field label whose string resource depends on isAttorney(showing). The mask
 * character is appended only when the slot is mandatory, and the result is shown as one Text.
 */
package app.mypayment.juristic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.mypayment.di.ResourceIds
import app.mypayment.form.DocumentUploadSlot
import app.ui.appendMaskChar

/** Field label, marked when the slot is mandatory. */
private class JuristicLabelContent(
    private val slot: DocumentUploadSlot,
    private val showing: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val text = buildAnnotatedString {
            // When isAttorney(showing) returns true the attorney label resource is used; otherwise
            // the plain document label is used.
            val labelRes = if (isAttorney(showing)) ResourceIds.attorneyDocumentLabel else ResourceIds.documentLabel
            append(stringResource(labelRes))
            if (slot.isMandatory) {
                appendMaskChar()
            }
        }
        Text(text = text)
    }
}
