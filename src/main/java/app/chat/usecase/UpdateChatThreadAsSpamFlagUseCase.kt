/*
 * Sets or clears the spam flag of a chat thread through the thread repository, using the given
 * channel or the stored one.
 */
package app.chat.usecase

import app.account.isNotBlank
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import threaddata.ThreadRepository

class UpdateChatThreadAsSpamFlagUseCase(
    private val userRepository: ChannelPreferences,
    private val threadRepository: ThreadRepository
) {

    suspend operator fun invoke(channelId: ChannelId?, chatThreadId: String, markAsSpam: Boolean): Result<Unit> {
        // Falls back to the current user's channel when none is given.
        val resolvedChannelId = channelId?.value ?: userRepository.getChannelId()?.value
        // require throws IllegalArgumentException when the check fails, so a missing channel is
        // thrown rather than returned as an Error result.
        require(resolvedChannelId.isNotBlank())

        // The repository's Result is returned unchanged, and no exceptions are caught here.
        return threadRepository.updateSpamFlag(
            channelId = resolvedChannelId,
            chatThreadId = chatThreadId,
            markAsSpam = markAsSpam
        )
    }
}
