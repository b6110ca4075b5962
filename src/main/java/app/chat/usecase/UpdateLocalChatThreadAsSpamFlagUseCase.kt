/*
 * Resolves the channel the same way as the remote spam update, then calls the thread repository's
 * local spam-flag update instead.
 */
package app.chat.usecase

import app.account.isNotBlank
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import threaddata.ThreadRepository

class UpdateLocalChatThreadAsSpamFlagUseCase(
    private val userRepository: ChannelPreferences,
    private val threadRepository: ThreadRepository
) {

    /**
     * Because channelId defaults to null, callers can leave it out and rely on the stored channel.
     */
    suspend operator fun invoke(channelId: ChannelId? = null, chatThreadId: String, markAsSpam: Boolean): Result<Unit> {
        // Falls back to the current user's channel when none is given.
        val resolvedChannelId = channelId?.value ?: userRepository.getChannelId()?.value
        // If the check fails, IllegalArgumentException is thrown before the repository is called.
        require(resolvedChannelId.isNotBlank())

        return threadRepository.updateLocalSpamFlag(resolvedChannelId, chatThreadId, markAsSpam)
    }
}
