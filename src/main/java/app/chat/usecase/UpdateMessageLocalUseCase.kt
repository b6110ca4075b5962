/*
 * Applies a message update through the chat repository, returning Result.Success(Unit) or, if the
 * call throws, Result.Error carrying the exception.
 */
package app.chat.usecase

import app.chat.repository.ChatRepository
import com.linecorp.renvizo.chat.domain.model.UpdateMessageDomainModel
import com.linecorp.renvizo.core.common.result.Result

class UpdateMessageLocalUseCase(
    private val chatRepository: ChatRepository,
) {
    suspend fun execute(req: UpdateMessageDomainModel): Result<Unit> {
        return try {
            chatRepository.updateMessage(req)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
