package app.thread.quickfilter

import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

class EmptyShortcutTagsUseCase(
    private val repository: ThreadFilterTagRepository
) {
    /** The channel's tags that are not pinned to the quick filter. */
    fun observe(channelId: String): Flow<Result<List<TagDomainModel>>> {
        return repository.observeUnpinnedTags(channelId)
    }
}
