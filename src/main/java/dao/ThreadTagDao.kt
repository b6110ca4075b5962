package dao

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import entity.QuickFilterTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Room access to the thread_tags table; ThreadTagDaoImpl implements it. */
interface ThreadTagDao {
    suspend fun deleteAll()

    /** RenviZoDatabase.removeAll clears every table under this name. */
    suspend fun clearAll() = deleteAll()

    suspend fun insertTags(list: List<QuickFilterTag>)

    fun observeTagsByChannel(channelId: String): Flow<List<QuickFilterTag>>

    suspend fun getNextPinnedOrderingIndex(channelId: String): Int?

    fun observePinnedTags(channelId: String): Flow<List<QuickFilterTag>>

    fun updateTags(vararg tags: QuickFilterTag)

    suspend fun getTagByChannelAndName(channelId: String, name: String): QuickFilterTag?

    suspend fun insertTag(quickFilterTag: QuickFilterTag)

    suspend fun countPinnedTags(channelId: String): Int

    suspend fun replaceTagsInChannel(channelId: String, list: List<TagDomainModel>)

    suspend fun deleteTagsByIds(list: List<String>)

    suspend fun insertTagWithTransaction(quickFilterTag: QuickFilterTag)

    suspend fun upsertTag(quickFilterTag: QuickFilterTag)

    suspend fun updateTag(quickFilterTag: QuickFilterTag)

    suspend fun getTagById(channelId: String, id: String): QuickFilterTag?

    /** The channel's tags, as the tag repository observes them. */
    fun observeTags(channelId: String): Flow<List<QuickFilterTag>> = observeTagsByChannel(channelId)

    suspend fun upsertAll(tags: List<QuickFilterTag>) = tags.forEach { upsertTag(it) }

    suspend fun deleteByIds(ids: List<String>) = deleteTagsByIds(ids)

    suspend fun replaceAll(channelId: String, tags: List<TagDomainModel>) = replaceTagsInChannel(channelId, tags)

    suspend fun findTag(channelId: String, tagId: String) = getTagById(channelId, tagId)

    suspend fun insertIfAbsent(tag: QuickFilterTag) = insertTagWithTransaction(tag)

    /** insertTagWithTransaction's work: a tag whose name the channel already has is not added twice. */
    suspend fun insertTagDefault(tag: QuickFilterTag) {
        if (getTagByChannelAndName(tag.channelId, tag.name) == null) insertTag(tag)
    }

    /** upsertTag's work: the stored tag of that id is updated, else the tag is added. */
    suspend fun upsertTagDefault(tag: QuickFilterTag) {
        if (getTagById(tag.channelId, tag.id) == null) insertTag(tag) else updateTag(tag)
    }

    /**
     * replaceTagsInChannel's work: the channel's tags become the given ones; a tag that stays keeps
     * its pinned place, and the channel's tags that are not given are deleted.
     */
    suspend fun replaceTagsDefault(channelId: String, tags: List<TagDomainModel>) {
        val stored = observeTagsByChannel(channelId).first().filter { it.channelId == channelId }.associateBy { it.id }
        deleteTagsByIds(stored.keys.filter { id -> tags.none { it.id == id } })
        insertTags(tags.map {
            QuickFilterTag(it.id, it.name, it.createdAt, it.updatedAt, channelId,
                stored[it.id]?.pinnedOrderingIndex, it.followerCount, it.specialTagCriteria)
        })
    }
}
