/*
 * Stores a user read-at value for one thread through the repository and reports the outcome as a
 * Result.
 */
package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import repository.ThreadRepository

/**
 * 로컬에 저장된 쓰레드 사용자 읽기 시간을 업데이트하는 UseCase
 */
internal class UpdateLocalUserReadAtUseCase(private val threadRepository: ThreadRepository) {
    /**
     * userReadAt is passed through unparsed and unchecked.
     */
    suspend fun execute(threadId: String, userReadAt: String): Result<Unit> {
        return try {
            threadRepository.updateLocalUserReadAt(threadId, userReadAt)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
