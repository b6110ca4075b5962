/*
 * Declares the contract for reading and changing tags on chat threads and channels: the observe
 * and get methods return flows of Result-wrapped tag lists, while the add, remove and delete
 * methods are suspend functions.
 */
package chat.thread.tags

import com.linecorp.renvizo.chat.tag.data.exception.ExceedingTagLimitException
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

interface ThreadTagRepository {
  fun observeThreadTags(threadId: String): Flow<Result<List<TagDomainModel>>>

  suspend fun addTag(channelId: String, threadId: String, tagName: String)

  /**
   * Of the add methods, only this one declares ExceedingTagLimitException, so callers that must
   * respect a tag cap use it and handle that exception.
   */
  @Throws(ExceedingTagLimitException::class)
  suspend fun addTagEnforcingLimit(
      channelId: String,
      threadId: String,
      tagName: String,
  )

  fun observeChannelTags(channelId: String): Flow<Result<List<TagDomainModel>>>

  fun getChannelTags(channelId: String): Flow<Result<List<TagDomainModel>>>

  suspend fun addTags(threadId: String, tagsToAdd: List<String>)

  suspend fun removeTags(threadId: String, tagsToRemove: List<String>)

  suspend fun deleteTag(channelId: String, threadId: String, tagName: String)
}
