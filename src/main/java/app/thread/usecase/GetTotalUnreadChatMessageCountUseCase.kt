package app.thread.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import repository.ThreadRepository

internal class GetTotalUnreadChatMessageCountUseCase(private val chatThreadRepository: ThreadRepository) {
    /**
     * 전체 안 읽은 메시지 수를 관찰하는 메서드
     * @param channelId 채널 ID
     * @return Flow<Int> 전체 안 읽은 메시지 수의 스트림
     */
    fun invoke(channelId: String): Flow<Int> {
        return chatThreadRepository.observeTotalUnreadChatMessageCount(channelId)
            .catch { 
                emit(0) // 오류 발생 시 0 반환
            }
    }

    fun observeUnreadCount(channelId: String) = invoke(channelId)
}
