/*
 * Adds a quick reply with the given text for the current channel and returns a Result instead of
 * throwing. The channel id is read from ChannelPreferences.getRefreshToken and then passed to
 * QuickReplyRepository.addQuickReply.
 */
package usecase3

import app.repository.ChannelPreferences
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.core.common.result.Result
import logging.Logger
import quickreply.QuickReplyRepository

class AddQuickReplyUseCase(
    private val userRepository: ChannelPreferences,
    private val quickReplyRepository: QuickReplyRepository,
) {
    suspend operator fun invoke(text: String): Result<QuickReply> {
        return try {
            // A null value makes error throw IllegalStateException, which the catch below turns
            // into Result.Error just like a repository failure.
            val channelId = userRepository.getRefreshToken()
                ?: error("channelId is null.")
            val quickReply = quickReplyRepository.addQuickReply(channelId, text)
            Result.Success(data = quickReply)
        } catch (ex: Exception) {
            // Failures are logged here before being wrapped.
            Logger.error(ex, "Cannot add a quick reply message to the server")
            Result.Error(ex)
        }
    }

    /**
     * Named alias that behaves exactly like invoke.
     */
    suspend fun addQuickReply(text: String) = invoke(text)
}
