/*
 * Shows the file upload description for the slot's document type, built from the same MIME types
 * that LaunchPickerAction passes to the picker.
 */
package app.mypayment.juristic

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.mypayment.form.DocumentUploadSlot
import document.getFileUploadDescription
import document.getMimeTypes

internal class FieldLabelText(private val slot: DocumentUploadSlot) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(text = getFileUploadDescription(getMimeTypes(slot.documentType)))
    }
}
