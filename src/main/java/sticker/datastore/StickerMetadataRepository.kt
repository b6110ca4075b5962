package sticker.datastore

import announcement.model.StickerState
import kotlinx.coroutines.flow.Flow

/**
 * Abstract entity to encapsulate operations to access sticker metadata.
 */
interface StickerMetadataRepository {
    /**
     * Get a flow of user's current sticker metadata.
     */
    fun getMetadataFlow(): Flow<StickerState>

    /**
     * Update the last cache update timestamp of the given channel.
     */
    suspend fun updateLastCacheUpdateTimestamp(channelId: String, timestampInMilli: Long)

    /**
     * Set the selected sticker package for the given channel.
     */
    suspend fun setActiveStickerPackage(channelId: String, stickerPackageId: String)
}
