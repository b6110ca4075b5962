/*
 * Passes the repository's result-wrapped tag stream for a channel through unchanged, with no
 * refresh first, unlike the get use case.
 */
package app.thread.quickfilter

import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

class ObserveShortcutTagsUseCase(
    private val repository: ThreadFilterTagRepository
) {

    fun observe(channelId: String): Flow<Result<List<TagDomainModel>>> {
        return repository.observeTags(channelId)
    }
}
