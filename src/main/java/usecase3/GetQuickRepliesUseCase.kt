/*
 * Streams the current channel's quick replies as Result values by forwarding everything
 * QuickReplyRepository.getQuickReplies emits. Because the flow is cold, the channel id is read on
 * each collection and not when invoke is called.
 */
package usecase3

import app.repository.ChannelPreferences
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import quickreply.QuickReplyRepository

class GetQuickRepliesUseCase(
    private val quickReplyRepository: QuickReplyRepository,
    private val userRepository: ChannelPreferences,
) {
    operator fun invoke(): Flow<Result<List<QuickReply>>> = flow {
        // There is no try/catch in this flow, so a null id throws IllegalStateException to the
        // collector instead of emitting Result.Error.
        val channelId = userRepository.getRefreshToken()
            ?: error("channelId is null.")
        emitAll(flow = quickReplyRepository.getQuickReplies(channelId))
    }

    fun getQuickReplies() = invoke()
}
