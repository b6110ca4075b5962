/*
 * Adds a tag to a thread in the channel stored as current in ChannelPreferences. Any failure is
 * logged and returned as Result.Error instead of being thrown.
 */
package pl

import app.repository.ChannelPreferences
import chat.thread.tags.ThreadTagRepository
import com.linecorp.renvizo.core.common.result.Result
import logging.Logger

/**
 * use case for adding a tag to a thread through the [ThreadTagRepository].
 */
class AddTagUseCase(
    private val userRepository: ChannelPreferences,
    private val tagRepository: ThreadTagRepository
) {
    suspend operator fun invoke(
        threadId: String,
        tagName: String
    ): Result<Unit> = try {
        // A missing current channel is turned into an exception so it takes the same logged Error
        // path as a repository failure.
        val channelId = userRepository.currentChannelId
            ?: throw NullPointerException("channelId is null.")
        // Any exception thrown while enforcing the limit is caught below.
        tagRepository.addTagEnforcingLimit(channelId, threadId, tagName)
        Result.Success(Unit)
    } catch (e: Exception) {
        Logger.error(e, "An error occurred while adding a new Tag.")
        Result.Error(e)
    }

    /**
     * Named alias of invoke for callers that don't use operator syntax.
     */
    suspend fun addTag(threadId: String, tagName: String) = invoke(threadId, tagName)
}
