/*
 * Sends a local file, given by an Android Uri, to the repository's uploadDocument for the resolved
 * channel, with the Document.Type as endpoint.
 */
package app.mypayment.usecase

import android.net.Uri
import app.channel.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import form.DocumentUploadResult

/**
 * It returns the repository's Result<DocumentUploadResult> unchanged.
 */
class UploadVerificationDocumentUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {

    suspend operator fun invoke(
        channelId: ChannelId? = null,
        fileUri: Uri,
        endpoint: Document.Type,
    ): Result<DocumentUploadResult> {
        // A null channelId, the default, falls back to the channel held in ChannelPreferences.
        val actualChannelId = channelId ?: userRepository.getChannelId()

        // An invalid channel throws IllegalArgumentException before the upload starts.
        require(actualChannelId.isValid())

        return myPaymentRepository.uploadDocument(
            channelId = actualChannelId,
            fileUri = fileUri,
            endpoint = endpoint,
        )
    }
}
