package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.thread.data.remote.response.MarkThreadAsReadResponse
import repository.ThreadRepository

/**
 * 쓰레드를 읽음 처리하는 UseCase
 * 특정 쓰레드의 읽음 상태를 서버에 반영
 */
internal class MarkThreadAsReadUseCase(private val threadRepository: ThreadRepository) {

    /**
     * 쓰레드 읽음 처리 실행
     * @param channelId 채널 ID
     * @param threadId 쓰레드 ID
     */
    suspend fun execute(channelId: String, threadId: String): Result<MarkThreadAsReadResponse> {
        return try {
            val response = threadRepository.markThreadAsRead(channelId, threadId)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
