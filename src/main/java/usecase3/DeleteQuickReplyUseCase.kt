/*
 * Deletes the quick reply with the given id for the current channel. It returns
 * Result.Success(Unit) on success or Result.Error on failure, and unlike the add use case it logs
 * nothing.
 */
package usecase3

import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import quickreply.QuickReplyRepository

class DeleteQuickReplyUseCase(
    private val userRepository: ChannelPreferences,
    private val quickReplyRepository: QuickReplyRepository,
) {
    suspend operator fun invoke(id: Int): Result<Unit> {
        return try {
            // When this is null, the repository delete is never called, and the thrown exception
            // becomes Result.Error.
            val channelId = userRepository.getRefreshToken()
                ?: error("channelId is null.")
            quickReplyRepository.deleteQuickReply(channelId, id)
            Result.Success(data = Unit)
        } catch (ex: Exception) {
            Result.Error(ex)
        }
    }

    /**
     * Named alias for invoke.
     */
    suspend fun deleteQuickReply(id: Int) = invoke(id)
}
