package app.thread.usecase

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import app.chat.thread.ThreadSummary
import repository.ThreadRepository

/**
 * 단일 쓰레드를 실시간 관찰하는 UseCase
 */
class ObserveThreadUseCase(private val threadRepository: ThreadRepository) {
    // threadRepository.observeThread에서 반환된 Flow를 그대로 반환하는 단순 위임 구조
    fun observeThread(channelId: String, threadId: String): Flow<Result<ThreadSummary?>> {
        return threadRepository.observeThread(channelId, threadId)
    }
}
