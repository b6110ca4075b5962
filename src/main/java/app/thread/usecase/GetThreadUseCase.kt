package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import app.chat.thread.ThreadSummary
import repository.ThreadRepository

/**
 * 쓰레드 상세 조회를 담당하는 UseCase
 */
internal class GetThreadUseCase(
    private val threadRepository: ThreadRepository
) {
    /**
     * 쓰레드 상세 조회 실행
     * @param channelId 채널 ID
     * @param threadId 쓰레드 ID
     * @return Result<ThreadSummary> 성공 시 쓰레드 상세 정보, 실패 시 예외
     * 채널 식별자, 쓰레드 식별자를 매개변수로 받아 해당 쓰레드의 상세 정보를 가져옴
     */
    suspend fun execute(channelId: String, threadId: String): Result<ThreadSummary> {
        return try {
            Result.Success(threadRepository.getThread(channelId, threadId))
        } catch(e: Exception) {
            Result.Error(e)
        }
    }
}
