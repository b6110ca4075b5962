/*
 * Records a thread's read time in both repositories, turning any thrown exception into
 * Result.Error.
 */
package app.chat.usecase

import app.chat.repository.ChatRepository
import app.thread.repository.ThreadRepository
import com.linecorp.renvizo.core.common.result.Result

class UpdateLocalUserReadAtUseCase(
    private val chatRepository: ChatRepository,
    private val threadRepository: ThreadRepository,
) {
    suspend fun execute(threadId: String, userReadAt: Long): Result<Unit> =
        try {
            // The thread store gets the time as a string; if this call throws, the chat repository
            // update below is skipped.
            threadRepository.updateUserReadAt(threadId, userReadAt.toString())
            chatRepository.updateLocalUserReadAt(threadId, userReadAt)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
}
