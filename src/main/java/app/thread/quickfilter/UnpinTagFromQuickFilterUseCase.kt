/*
 * Unpins a tag from a channel's quick filter. On success the result carries the tag's name; any
 * Exception from the repository becomes an error result instead of propagating.
 */
package app.thread.quickfilter

import app.di8.Result
import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel

class UnpinTagFromQuickFilterUseCase(
    private val repository: ThreadFilterTagRepository
) {
    suspend fun execute(channelId: String, tag: TagDomainModel): Result<String> {
        return try {
            repository.unpinTag(channelId, tag)
            Result.Success(tag.name)
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
}
