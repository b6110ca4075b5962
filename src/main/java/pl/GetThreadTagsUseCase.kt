/*
 * Passes a thread's tag stream through from the repository unchanged. Each emission is a Result
 * wrapping the thread's tag list.
 */
package pl

import chat.thread.tags.ThreadTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

class GetThreadTagsUseCase(
    private val tagRepository: ThreadTagRepository
) {
    fun getThreadTags(threadId: String): Flow<Result<List<TagDomainModel>>> =
        tagRepository.observeThreadTags(threadId)
}
