/*
 * Turns the repository's paging stream for one channel thread into a use-case flow, wrapping each
 * PagingData it emits in Result.Success. The fields of GetChatMessagesPagingDataParams are passed
 * through unchanged, and the dispatcher goes to the FlowUseCase base.
 */
package app.chat.usecase

import androidx.paging.PagingData
import app.chat2.ChatMessage
import chatdata.ChatRepository
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.flow.FlowUseCase

class GetChatMessagesPagingDataUseCase(
    private val chatRepository: ChatRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<GetChatMessagesPagingDataParams, PagingData<ChatMessage>>(coroutineDispatcher = dispatcher) {

    override fun createFlow(parameters: GetChatMessagesPagingDataParams): Flow<Result<PagingData<ChatMessage>>> = flow {
        chatRepository.getChatMessagesPagingData(
            channelId = parameters.channelId,
            threadId = parameters.threadId,
            userReadAt = parameters.userReadAt,
            pageSize = parameters.pageSize
        ).collect {
            // No Error value is emitted here, so a repository failure leaves this flow as an
            // exception.
            emit(Result.Success(it))
        }
    }
}
