/*
 * Opens the content preview screen for a document slot, picking the URL from the slot's state at
 * the moment of the click.
 */
package app.mypayment.juristic

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.account.ChannelId
import app.common2.UploadProgression
import app.mypayment.precheck.MyPaymentVerificationViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import app.mypayment.form.DocumentUploadSlot

internal class OpenPreviewAction(private val navController: NavController, private val viewModel: MyPaymentVerificationViewModel, private val slot: DocumentUploadSlot) : () -> Unit {
    override operator fun invoke() {
        val channelId = viewModel.channelId
        // Prefer the uploaded file, fall back to the local copy; nothing to preview otherwise
        val remoteUrl = slot.progression as? UploadProgression.Success
        // Example: a successful upload previews its remote url even when a local Uri exists; an
        // unfinished upload with a local Uri previews that Uri; with neither, nothing happens.
        val fileUrl = remoteUrl?.url ?: slot.localImageUri?.toString() ?: return
        navController.navigate(
            VerificationScreens.ContentPreview(
                channelId = ChannelId(channelId),
                fileName = slot.fileName!!,
                url = fileUrl
            )
        )
    }
}
