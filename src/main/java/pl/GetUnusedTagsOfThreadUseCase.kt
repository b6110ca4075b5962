/*
 * Streams the channel's tags that a thread does not yet carry. It combines the channel-tag and
 * thread-tag flows through UnusedTagCombiner, and the thread is looked up when the flow is
 * collected to find its channel.
 */
package pl

import chat.thread.tags.ThreadTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import threads.ThreadRepository

class GetUnusedTagsOfThreadUseCase(
    private val tagRepository: ThreadTagRepository,
    private val threadRepository: ThreadRepository
) {
    operator fun invoke(
        threadId: String
    ): Flow<Result<List<TagDomainModel>>> = flow {
        // Runs on each collection. An unknown thread makes !! throw inside the flow, which fails
        // the collector.
        val channelId = threadRepository.getThread(threadId)!!.channelId
        // combine emits once both sources have emitted, and again whenever either one changes.
        emitAll(
            combine(
                flow = tagRepository.observeChannelTags(channelId),
                flow2 = tagRepository.observeThreadTags(threadId),
                transform = UnusedTagCombiner()
            )
        )
    }

    fun getUnusedTagsOfThread(threadId: String) = invoke(threadId)
}
