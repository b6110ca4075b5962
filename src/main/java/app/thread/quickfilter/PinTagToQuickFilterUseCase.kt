/*
 * Pins a tag to a channel's quick filter and reports the outcome as a Result.
 */
package app.thread.quickfilter

import app.resources2.StyleIds
import app.thread.quickfilter.repository.ThreadFilterTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result

class PinTagToQuickFilterUseCase(
    private val repository: ThreadFilterTagRepository
) {
    suspend fun execute(channelId: String, tagDomainModel: TagDomainModel): Result<TagDomainModel> {
        return try {
            repository.pinTag(channelId, tagDomainModel)
            Result.Success(tagDomainModel)
        } catch (exception: IllegalStateException) {
            // Only IllegalStateException becomes an error result, carrying StyleIds.pinTagError;
            // any other exception propagates to the caller.
            Result.Error(exception, StyleIds.pinTagError)
        }
    }
}
