/*
 * Forwards a prepared thread model unchanged to the repository's local upsert and reports success
 * or failure as a Result.
 */
package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.thread.domain.model.UpsertLocalThreadDomainModel
import repository.ThreadRepository

/**
 * 로컬 저장소에 쓰레드 정보를 추가하거나 업데이트하는 UseCase
 */
internal class UpsertLocalThreadUseCase(private val threadRepository: ThreadRepository) {
    suspend fun execute(req: UpsertLocalThreadDomainModel): Result<Unit> {
        return try {
            threadRepository.upsertLocalThread(
                req
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            // Any Exception from the upsert becomes Result.Error.
            Result.Error(e)
        }
    }
}
