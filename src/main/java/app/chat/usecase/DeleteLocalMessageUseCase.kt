/*
 * Removes a message from local storage through the chat repository and reports either success or
 * the caught exception as a Result.
 */
package app.chat.usecase

import chatdata.ChatRepository
import com.linecorp.renvizo.core.common.result.Result

class DeleteLocalMessageUseCase(private val chatRepository: ChatRepository) {

    suspend fun execute(messageId: String): Result<Unit> {
        return try {
            chatRepository.deleteLocalMessage(messageId)
            Result.Success(Unit)
        } catch (e: Exception) {
            // Exceptions thrown by the repository come back as Result.Error instead of reaching
            // the caller.
            Result.Error(e)
        }
    }
}
