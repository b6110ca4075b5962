/*
 * Persists per-channel sticker metadata in a DataStore of StickerState. Reads expose the store's
 * flow directly, and each write is one updateData transform that upserts a record keyed by channel
 * ID into a repeated list. The timestamp path turns epoch milliseconds into an Instant and back
 * before storing.
 */
package sticker.datastore

import androidx.datastore.core.DataStore
import announcement.model.ChannelRecord
import announcement.model.StickerChannel
import announcement.model.StickerState
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import org.threeten.bp.Instant

/**
 * Contains methods to read and write sticker metadata via DataStore.
 */
class StickerMetadataStore(private val dataStore: DataStore<StickerState>) :
    StickerMetadataRepository {

    override fun getMetadataFlow(): Flow<StickerState> = dataStore.data

    override suspend fun updateLastCacheUpdateTimestamp(
        channelId: String,
        timestampInMilli: Long
    ) {
        setLastCacheUpdateTimestamp(channelId, Instant.ofEpochMilli(timestampInMilli))
    }

    override suspend fun setActiveStickerPackage(channelId: String, stickerPackageId: String) {
        // Looking up the index inside the transform keeps the lookup and the write in one update,
        // so an existing channel entry is replaced rather than duplicated.
        dataStore.updateData { stickerState ->
            val index =
                stickerState.stickerSelectionList.indexOfFirst { it.channelId == channelId }.takeIf { it >= 0 }
            Timber.i("[onStickerPackageClick] setActiveStickerPackage: $index (channelId: $channelId, stickerPackageId: $stickerPackageId)")
            val record = StickerChannel.newBuilder()
                .setChannelId(channelId)
                .setPackageId(stickerPackageId)

            // A null index means indexOfFirst returned -1, so the record is appended; a channel
            // found at position 2 is overwritten at index 2.
            if (index != null) {
                stickerState.toBuilder().setStickerSelection(index, record).build()
            } else {
                stickerState.toBuilder().addStickerSelection(record).build()
            }
        }
    }

    /**
     * Set the last sticker update timestamp for the given channel.
     */
    suspend fun setLastCacheUpdateTimestamp(channelId: String, timestamp: Instant) {
        // Same upsert applied to lastFetchTimestampList: only the first entry matching the channel
        // is replaced.
        dataStore.updateData { stickerState ->
            val index =
                stickerState.lastFetchTimestampList.indexOfFirst { it.channelId == channelId }
                    .takeIf { it >= 0 }
            val record = ChannelRecord.newBuilder()
                .setChannelId(channelId)
                .setTimestamp(timestamp.toEpochMilli())

            if (index != null) {
                stickerState.toBuilder().setLastFetchTimestamp(index, record).build()
            } else {
                stickerState.toBuilder().addLastFetchTimestamp(record).build()
            }
        }
    }
}
