/*
 * Updates one thread's local read status through the repository, reporting the outcome as a
 * Result.
 */
package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import repository.ThreadRepository

/**
 * 로컬에 저장된 쓰레드 읽음 상태를 업데이트하는 UseCase
 */
internal class UpdateLocalReadStatusUseCase(private val threadRepository: ThreadRepository) {
    suspend fun execute(threadId: String): Result<Unit> {
        return try {
            threadRepository.updateLocalReadStatus(threadId)
            Result.Success(Unit)
        } catch (e: Exception) {
            // Exceptions from the update become Result.Error instead of propagating.
            Result.Error(e)
        }
    }
}
