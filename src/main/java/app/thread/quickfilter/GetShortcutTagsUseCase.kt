/*
 * Suspends until the channel's tags are refreshed, then returns the repository's tag flow. If the
 * refresh fails, the error propagates and no flow is returned.
 */
package app.thread.quickfilter

import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import kotlinx.coroutines.flow.Flow

class GetShortcutTagsUseCase(
    private val repository: ThreadFilterTagRepository
) {
    suspend fun execute(
        channelId: String
    ): Flow<List<TagDomainModel>> {
        repository.refreshTags(channelId)
        return repository.getTags(channelId)
    }
}
