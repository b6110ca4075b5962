/*
 * Removes a tag from a thread in the current channel, and reports success or the caught exception
 * as an OperationResult.
 */
package pl

import app.repository.ChannelPreferences
import app.result.OperationResult
import chat.thread.tags.ThreadTagRepository

class DeleteTagUseCase(
    private val userRepository: ChannelPreferences,
    private val tagRepository: ThreadTagRepository
) {
  suspend operator fun invoke(threadId: String, tagName: String): OperationResult<Unit> =
    try {
      // With no current channel, the NullPointerException is caught below and returned as an
      // Error. Unlike AddTagUseCase, nothing is logged.
      val channelId = userRepository.currentChannelId
        ?: throw NullPointerException("channelId is null.")
      tagRepository.deleteTag(channelId, threadId, tagName)
      OperationResult.Success(Unit)
    } catch (e: Exception) {
      OperationResult.Error(e)
    }

  suspend fun deleteTag(threadId: String, tagName: String) = invoke(threadId, tagName)
}
