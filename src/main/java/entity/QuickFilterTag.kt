package entity

import org.threeten.bp.Instant

/** A row of the thread_tags table. Tags stored under channelId "-1" show in every channel. */
data class QuickFilterTag(
    val id: String,
    val name: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val channelId: String,
    val pinnedOrderingIndex: Int?,
    val usageFrequency: Int?,
    val specialTagCriteria: String?,
)
