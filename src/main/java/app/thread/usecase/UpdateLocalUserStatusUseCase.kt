/*
 * Updates a thread's local user status through the repository and returns the same ID and status
 * on success.
 */
package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.thread.domain.model.UpdateLocalUserStatusResultDomainModel
import repository.ThreadRepository

/**
 * 로컬에 저장된 쓰레드 상태를 업데이트하는 UseCase
 * 업데이트한 쓰레드 ID와 상태를 결과로 반환
 */
internal class UpdateLocalUserStatusUseCase(private val threadRepository: ThreadRepository) {
    suspend fun execute(threadId: String, userStatus: String): Result<UpdateLocalUserStatusResultDomainModel> {
        return try {
            threadRepository.updateLocalUserStatus(threadId, userStatus)

            // Built from the arguments, not from repository output, and reached only if the update
            // did not throw.
            val result = UpdateLocalUserStatusResultDomainModel(
                threadId,
                userStatus
            )
            Result.Success(result)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
