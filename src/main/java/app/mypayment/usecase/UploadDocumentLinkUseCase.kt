/*
 * Resolves the channel and passes the given url to the repository's getFileUrl, returning the
 * Result<String> it produces.
 */
package app.mypayment.usecase

import app.channel.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

/**
 * Use case to upload document links.
 * Domain layer - no Android dependencies.
 */
class UploadDocumentLinkUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: ChannelId? = null, url: String): Result<String> {
        val actualChannelId = channelId ?: userRepository.getChannelId()
        // Throws IllegalArgumentException, with no repository call, when the resolved channel
        // fails isValid().
        require(actualChannelId.isValid())

        return myPaymentRepository.getFileUrl(channelId = actualChannelId, url = url)
    }
}
