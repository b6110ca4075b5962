package entity

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import org.threeten.bp.Instant

/**
 * A row of the thread_tags table. Tags stored under channelId "-1" show in every channel. The columns
 * pinnedOrderingIndex and usageFrequency hold the tag's pinned position and its follower count.
 */
data class QuickFilterTag(
    val id: String,
    val name: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val channelId: String,
    val position: Int? = null,
    val followerCount: Int? = null,
    val specialTagCriteria: String? = null,
) {
    val pinnedOrderingIndex: Int? get() = position
    val usageFrequency: Int? get() = followerCount
    /** The chip's text in the loading row of tag chips. */
    val label: String get() = name

    fun toDomainModel() = TagDomainModel(id, name, followerCount, specialTagCriteria, createdAt, updatedAt)

    fun toTagDomainModel() = toDomainModel()

    fun isNotSpecial() = !toDomainModel().isSpecial()
}
