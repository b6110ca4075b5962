package thread.quickfilter.domain

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

/** The tags pinned to a channel's quick filter (at most 10, in their order) and the special order-status tags. */
interface ThreadFilterTagRepository {
    suspend fun replaceChannelTags(channelId: String, tags: List<TagDomainModel>)

    suspend fun pinTagToQuickFilter(channelId: String, tagDomainModel: TagDomainModel): Boolean

    fun observePinnedTag(channelId: String): Flow<List<TagDomainModel>>

    fun observeUnpinnedOrderStatusTags(channelId: String): Flow<Result<List<TagDomainModel>>>

    /** The channel's own tags (as the server lists them) that are not pinned, which the editor offers to pin. */
    fun observeUnpinnedTags(channelId: String): Flow<Result<List<TagDomainModel>>>

    suspend fun prepopulateSpecialTags(channelId: String)

    suspend fun unpinTagFromQuickFilter(channelId: String, tagDomainModel: TagDomainModel): Boolean

    /** The pinned tags take the given order. */
    suspend fun savePositions(channelId: String, tags: List<TagDomainModel>)

    suspend fun pinTag(channelId: String, tag: TagDomainModel) = pinTagToQuickFilter(channelId, tag)

    suspend fun unpinTag(channelId: String, tag: TagDomainModel) = unpinTagFromQuickFilter(channelId, tag)

    suspend fun refreshTags(channelId: String) = prepopulateSpecialTags(channelId)

    fun getTags(channelId: String): Flow<List<TagDomainModel>> = observePinnedTag(channelId)

    fun observeTags(channelId: String): Flow<Result<List<TagDomainModel>>> = observeUnpinnedOrderStatusTags(channelId)
}
