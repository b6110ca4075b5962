/*
 * Opens the document picker filtered to the MIME types of the slot's document type; the chosen Uri
 * arrives through the launcher's registered result callback.
 */
package app.mypayment.juristic

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.mypayment.form.DocumentUploadSlot
import document.getMimeTypes

internal class LaunchPickerAction(private val picker: ManagedActivityResultLauncher<Array<String>, Uri?>, private val slot: DocumentUploadSlot) : () -> Unit {
    override operator fun invoke() {
        picker.launch(getMimeTypes(slot.documentType))
    }
}
