/*
 * Serves a channel's sticker packages by combining a local package store, a metadata preference
 * store and a remote sticker service. Package lists are read from the local store and refreshed
 * from the service only when the local list is empty, has at most one package, or a per-channel
 * rate limiter reports that the cache TTL has expired. Each channel also keeps a recent-stickers
 * package whose package id equals the channel id. refreshSticker reorders that package, and
 * saveFetchResult creates it if it is absent. The active package selection lives in the metadata
 * store, and it defaults to the channel id.
 */
package app.sticker.mapper

import app.di8.RateLimiter
import app.ratelimit.networkBoundResource
import app.sticker.StickerEntityModel
import app.sticker.StickerPackageEntityModel
import app.sticker2.StickerRepository
import com.linecorp.renvizo.chat.sticker.data.remote.response.toEntities
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import sticker.api.StickerPackageRepository
import sticker.datastore.StickerMetadataRepository
import sticker.remote.StickerService
import kotlin.time.Duration.Companion.milliseconds

/**
 * stickerCacheTTL is read as milliseconds and is used only to build the rate limiter below.
 */
internal class StickerRepositoryImpl(
    private val stickerService: StickerService,
    private val stickerPackageDao: StickerPackageRepository,
    stickerCacheTTL: Long,
    private val stickerLocalMetadataPreference: StickerMetadataRepository,
) : StickerRepository {
    /**
     * The rate limiter is keyed by channel id, and its last-fetch timestamps are kept in the
     * metadata store rather than in this object.
     */
    private val packageIdCache = object :
        RateLimiter<String>(stickerCacheTTL.milliseconds) {
        override suspend fun getLastFetchTime(key: String): Long? {
            // Reads only the current metadata snapshot; yields null when there is no metadata or
            // no timestamp entry for the channel.
            return stickerLocalMetadataPreference.getMetadataFlow().first()?.lastFetchTimestampList?.find { it.channelId == key }?.timestamp
        }

        override suspend fun setLastFetchTime(
            key: String,
            value: Long,
        ) {
            stickerLocalMetadataPreference.updateLastCacheUpdateTimestamp(
                channelId = key,
                timestampInMilli = value,
            )
        }
    }

    /**
     * Only records which package is active for the channel; nothing is fetched or stored in the
     * package store.
     */
    override suspend fun refreshStickerPackage(
        channelId: String,
        packageId: String,
    ) {
        stickerLocalMetadataPreference.setActiveStickerPackage(
            channelId,
            packageId,
        )
    }

    override suspend fun refreshSticker(
        channelId: String,
        packageId: String,
        stickerId: String,
    ) {
        // The recent stickers are kept in a package whose id is the channel id.
        val stickerPackage = stickerPackageDao.getStickerPackage(
            channelId,
            channelId,
        ) ?: return
        // Copied into a mutable list so it can be reordered before being written back.
        val stickers = stickerPackage.stickers.toMutableList()
        // Keep at most 24 recent stickers.
        if (stickers.size >= 24 && stickers.none { it.stickerId == stickerId }) {
            // Only an unseen sticker evicts. With 24 entries and a new id, the last (oldest) entry
            // drops to leave 23, and the insert below brings the count back to 24. An id already
            // present is moved instead, so the size stays the same.
            stickers.removeLast()
        }
        val findSticker =
            stickers.firstOrNull {
                it.stickerId == stickerId
            }
        // Removing the existing entry first keeps the id from appearing twice once it is
        // prepended.
        if (findSticker != null) {
            stickers.remove(findSticker)
        }
        stickers.add(
            0,
            StickerEntityModel(
                packageId,
                stickerId,
            ),
        )
        // Writes the whole reordered list back, most recent first.
        stickerPackageDao.updateStickers(
            channelId,
            channelId,
            stickers,
        )
    }

    override fun observeStickerPackages(channelId: String): Flow<Result<List<StickerPackage>>> =
        networkBoundResource(
            query = {
                stickerPackageDao
                    .observeStickerPackages(channelId)
                    .map { list ->
                        list.map { stickerPackage ->
                            stickerPackage.toStickerPackage()
                        }
                    }
            },
            fetch = {
                stickerService.getStickers(channelId)
            },
            saveFetchResult = { stickerPackages, dbStickerPackages ->
                val downloadPackage = dbStickerPackages?.find { it.channelId == channelId && it.packageId == channelId }
                if (downloadPackage == null) {
                    // Creates the empty recent-stickers package when it is missing, since
                    // refreshSticker returns early without one.
                    stickerPackageDao.saveStickerPackage(
                        StickerPackageEntityModel(channelId = channelId, packageId = channelId, stickers = emptyList()),
                    )
                }

                stickerPackageDao.clearStickers(channelId)
                stickerPackageDao.saveStickerPackages(
                    stickerPackages.toEntities(channelId),
                )
            },
            shouldFetch = { localStickerPackages ->
                if (localStickerPackages.isNullOrEmpty()) {
                    // A null or empty local list always triggers a remote fetch.
                    true
                } else {
                    // Reading the limiter here is the TTL check, and it only happens when local
                    // packages exist.
                    val byExpiredTime = packageIdCache.shouldFetch(channelId)
                    // Holding at most one local package forces a fetch even when the TTL has not
                    // expired.
                    byExpiredTime || (localStickerPackages.size <= 1)
                }
            },
        )

    override fun observeSelectedPackageId(channelId: String): Flow<String?> =
        flow {
            // Checks the first snapshot only, once per collection.
            val metadata = stickerLocalMetadataPreference.getMetadataFlow().first()
            if (metadata?.stickerSelectionList?.find { it.channelId == channelId } == null) {
                // With no selection stored yet, the recent-stickers package (id equal to channel
                // id) becomes the default.
                stickerLocalMetadataPreference.setActiveStickerPackage(channelId, channelId)
            }

            emitAll(
                stickerLocalMetadataPreference
                    .getMetadataFlow()
                    .map {
                        // Emits the matching entry's channelName, or null when no entry matches.
                        it.stickerSelectionOrBuilderList.find { x -> x.channelId == channelId }?.channelName
                    },
            )
        }

    companion object
}
