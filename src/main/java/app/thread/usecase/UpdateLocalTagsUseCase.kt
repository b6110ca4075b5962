/*
 * Sends a thread's tags to the repository's local tag update, reporting the outcome as a Result.
 */
package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import repository.ThreadRepository

/**
 * 로컬에 저장된 쓰레드 태그를 업데이트하는 UseCase
 */
internal class UpdateLocalTagsUseCase(private val threadRepository: ThreadRepository) {
    suspend fun execute(threadId: String, tags: List<String>): Result<Unit> {
        return try {
            threadRepository.updateLocalTags(threadId, tags)
            Result.Success(Unit)
        } catch (e: Exception) {
            // A thrown Exception is returned as Result.Error.
            Result.Error(e)
        }
    }
}
