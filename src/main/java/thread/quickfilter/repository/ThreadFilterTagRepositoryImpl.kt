/*
 * Keeps each channel's quick-filter tags in storage through threadTagDao and converts between the
 * stored QuickFilterTag rows and TagDomainModel. Pinning inserts a row after checking a
 * per-channel cap, unpinning clears a row's position, and savePositions writes list order back as
 * positions. The unpinned views combine the channel's tags from tagRepository with the pinned flow
 * and drop every tag whose id is pinned, so nothing comes out until both sources have emitted. The
 * companion holds five built-in order-status tags with negative ids, plus helpers that map those
 * ids to string resources and tracking names and otherwise fall back to the tag's own name.
 */
package thread.quickfilter.repository

import android.content.Context
import androidx.compose.runtime.Composable
import app.R
import chat.thread.tags.ThreadTagRepository
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.mapData
import com.linecorp.renvizo.core.common.result.withValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import dao.ThreadTagDao
import thread.quickfilter.domain.ThreadFilterTagRepository
import thread.quickfilter.entity.QuickFilterTag
import time.DateTime
import ui.resources.resolveString

/**
 * Reads and writes go through threadTagDao, while tagRepository only supplies the channel's full
 * tag list for the unpinned views.
 */
internal class ThreadFilterTagRepositoryImpl(
    private val threadTagDao: ThreadTagDao,
    private val tagRepository: ThreadTagRepository,
) : ThreadFilterTagRepository {

    /**
     * Replacing the whole stored tag list is left entirely to the DAO.
     */
    override suspend fun replaceChannelTags(channelId: String, tags: List<TagDomainModel>) {
        threadTagDao.replaceAll(
            channelId = channelId,
            tags = tags,
        )
    }

    /**
     * Returns true every time it returns, so a full channel is reported by an exception, never by
     * false.
     */
    override suspend fun pinTagToQuickFilter(channelId: String, tagDomainModel: TagDomainModel): Boolean {
        val totalPinnedTags = threadTagDao.countPinnedTags(channelId = channelId)
        // With the cap of 10, a channel that already has 10 pinned tags gives 10 >= 10, so the
        // eleventh pin throws IllegalStateException from error() and nothing is inserted.
        if (totalPinnedTags >= MAX_TOTAL_PINNED_TAGS) {
            error("The total amount of pinned tags should not exceed $MAX_TOTAL_PINNED_TAGS.")
        }
        // Copies the domain model field by field into a row bound to this channel, always at
        // position 0.
        threadTagDao.insertTag(
            QuickFilterTag(
                id = tagDomainModel.id,
                name = tagDomainModel.name,
                createdAt = tagDomainModel.createdAt,
                updatedAt = tagDomainModel.updatedAt,
                channelId = channelId,
                position = 0,
                followerCount = tagDomainModel.followerCount,
                specialTagCriteria = tagDomainModel.specialTagCriteria,
            ),
        )
        return true
    }

    /**
     * Maps each DAO emission element by element, so the order the DAO gives is kept.
     */
    override fun observePinnedTag(channelId: String): Flow<List<TagDomainModel>> {
        return threadTagDao.observePinnedTags(channelId = channelId).map { quickFilterTags ->
            quickFilterTags.map { it.toTagDomainModel() }
        }
    }

    /**
     * Emits Loading first, then one result for each combined emission of the channel tags and the
     * pinned ids.
     */
    override fun observeUnpinnedOrderStatusTags(channelId: String): Flow<Result<List<TagDomainModel>>> {
        return flow {
            emit(Result.Loading)
            val unpinnedTags = tagRepository.getChannelTags(channelId)
            // A hash set keeps the lookups cheap. A tag is dropped when its id matches a
            // pinned TagDomainModel.
            val pinnedTags = observePinnedTag(channelId).map { pinned -> pinned.mapTo(HashSet()) { it.id } }
            // A tags result without a value (getOrNull is null) is turned into Loading. Otherwise
            // the filtered list is put back into the same result with withValue. For example, tags
            // a, b, c with pinned ids {b} emit a result holding a and c.
            emitAll(
                combine(unpinnedTags, pinnedTags) { tags, pinned ->
                    tags.getOrNull()?.filter { it.id !in pinned }
                        ?.let { tags.withValue(it) }
                        ?: Result.Loading
                },
            )
        }
    }

    /**
     * Same filtering but with no leading Loading. Each tag is checked by a linear scan of the
     * pinned list, so the cost grows with tags times pinned tags, and mapData applies the filter
     * to the result's data.
     */
    override fun observeUnpinnedTags(channelId: String): Flow<Result<List<TagDomainModel>>> =
        combine(tagRepository.observeChannelTags(channelId), observePinnedTag(channelId)) { tags, pinned ->
            tags.mapData { all -> all.filter { tag -> pinned.none { it.id == tag.id } } }
        }

    /**
     * Each special tag is looked up by its own channelId and id and is written only when no row
     * exists, so repeated calls add no second copy.
     */
    override suspend fun prepopulateSpecialTags(channelId: String) {
        specialTags.forEach {
            val tagId = it.id
            if (threadTagDao.findTag(
                    channelId = it.channelId,
                    tagId = tagId,
                ) == null
            ) {
                // Reached only after the lookup above returned null.
                threadTagDao.insertIfAbsent(
                    it.copy(
                        id = tagId,
                    ),
                )
            }
        }
    }

    /**
     * Returns false when no stored row in this channel matches the id. Otherwise the row is kept
     * rather than deleted, and only its position is set to null.
     */
    override suspend fun unpinTagFromQuickFilter(channelId: String, tagDomainModel: TagDomainModel): Boolean {
        val tag = threadTagDao.findTag(
            channelId = channelId,
            tagId = tagDomainModel.id,
        )
        if (tag != null) {
            threadTagDao.updateTag(tag.copy(position = null))
            return true
        }
        return false
    }

    /**
     * The position stored is the tag's index in the list, so [x, y] stores x at 0 and y at 1. Tags
     * with no stored row in this channel are skipped silently.
     */
    override suspend fun savePositions(channelId: String, tags: List<TagDomainModel>) {
        tags.forEachIndexed { index, tag ->
            threadTagDao.findTag(channelId = channelId, tagId = tag.id)?.let { threadTagDao.updateTag(it.copy(position = index)) }
        }
    }

    companion object {
        /**
         * Upper bound on pinned tags per channel, checked before each pin.
         */
        private const val MAX_TOTAL_PINNED_TAGS = 10

        /**
         * Five built-in tags with ids "-1" to "-5", positions 0 to 4, all under channelId "-1".
         * Their timestamps are taken once, when the companion is initialised. Java callers reach
         * the set as specialTagSet.
         */
        @get:JvmName("specialTagSet") val specialTags: HashSet<QuickFilterTag> =
            hashSetOf(
                QuickFilterTag(
                    id = "-1",
                    name = "\u0e23\u0e48\u0e32\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e0b\u0e37\u0e49\u0e2d",
                    createdAt = DateTime.now(),
                    updatedAt = DateTime.now(),
                    channelId = "-1",
                    position = 0,
                    specialTagCriteria = "SCORDERWIDGET.draft",
                ),
                QuickFilterTag(
                    id = "-2",
                    name = "\u0e23\u0e2d\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19",
                    createdAt = DateTime.now(),
                    updatedAt = DateTime.now(),
                    channelId = "-1",
                    position = 1,
                    specialTagCriteria = "SCORDERWIDGET.waiting",
                ),
                QuickFilterTag(
                    id = "-3",
                    name = "\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e41\u0e25\u0e49\u0e27",
                    createdAt = DateTime.now(),
                    updatedAt = DateTime.now(),
                    channelId = "-1",
                    position = 2,
                    specialTagCriteria = "SCORDERWIDGET.confirm",
                ),
                QuickFilterTag(
                    id = "-4",
                    name = "\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19",
                    createdAt = DateTime.now(),
                    updatedAt = DateTime.now(),
                    channelId = "-1",
                    position = 3,
                    specialTagCriteria = "SCORDERWIDGET.completed",
                ),
                QuickFilterTag(
                    id = "-5",
                    name = "\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38",
                    createdAt = DateTime.now(),
                    updatedAt = DateTime.now(),
                    channelId = "-1",
                    position = 4,
                    specialTagCriteria = "SCORDERWIDGET.expired",
                ),
            )

        /**
         * Returns the same mutable set instance, so a caller's change alters specialTags itself.
         */
        public fun getSpecialTags(): HashSet<QuickFilterTag> {
            return specialTags
        }

        /**
         * Plain wrapper that takes the tag as an argument instead of a receiver.
         */
        public fun displayName(tag: TagDomainModel, context: Context): String = tag.getDisplayName(context)

        /**
         * Uses context.getString when getNameStringResource yields an id, otherwise the stored
         * name.
         */
        public fun TagDomainModel.getDisplayName(context: Context): String {
            return getNameStringResource()?.let(context::getString) ?: name
        }

        /** The chip's label: a special tag's own string, else its name. */
        @Composable
        public fun tagLabel(tag: TagDomainModel): String = tag.getLocalizedName()

        @Composable
        public fun TagDomainModel.getLocalizedName(): String {
            // Same fallback as getDisplayName, but the string is resolved inside composition
            // through resolveString.
            return getNameStringResource()?.let { resolveString(it) } ?: name
        }

        // Special tags are recognised by the first two characters of their id.
        public fun TagDomainModel.getNameStringResource(): Int? {
            // Only the first two characters are compared; ids shorter than that are compared
            // whole. An id of "-3" gives the confirmed string, and any other prefix gives null, so
            // ordinary tags fall back to their name.
            return when (id.take(2)) {
                "-1" -> R.string.QFT_sc_order_widget_filter_draft
                "-2" -> R.string.QFT_sc_order_widget_filter_pending
                "-3" -> R.string.QFT_sc_order_widget_filter_confirmed
                "-4" -> R.string.QFT_sc_order_widget_filter_completed
                "-5" -> R.string.QFT_sc_order_widget_filter_expired
                else -> null
            }
        }

        /**
         * Uses the same prefix rule to pick the tracking target, and every non-special tag shares
         * "filter_chat_tag".
         */
        public fun TagDomainModel.getTrackingClickTargetName(): String {
            return when (id.take(2)) {
                "-1" -> "filter_draft"
                "-2" -> "filter_pending"
                "-3" -> "filter_confirmed"
                "-4" -> "filter_completed"
                "-5" -> "filter_expired"
                else -> "filter_chat_tag"
            }
        }
    }
}
