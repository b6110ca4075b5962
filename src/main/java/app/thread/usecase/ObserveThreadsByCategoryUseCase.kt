package app.thread.usecase

import androidx.paging.PagingData
import spam.detection.SpamMode
import kotlinx.coroutines.flow.Flow
import app.chat.thread.ThreadSummary
import repository.ThreadRepository

/**
 * 특정 채널의 쓰레드를 카테고리별로 실시간 관찰하는 UseCase
 */
internal class ObserveThreadsByCategoryUseCase(private val threadRepository: ThreadRepository) {

    /**
     * 특정 카테고리의 쓰레드를 Paging 기반으로 관찰
     * @param channelId 채널 ID
     * @param filter 필터링할 카테고리별 쓰레드 타입
     * @param threadLimitPerPage 페이지 크기
     */
    fun observeThreads(
        channelId: String,
        filter: SpamMode,
        threadLimitPerPage: Int
    ): Flow<PagingData<ThreadSummary>> {
        return threadRepository.observeThreadsByCategory(channelId, filter, threadLimitPerPage)
    }
}
