package app.repository

import cache.CachedSummary
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

interface CacheRepository {

    fun observeCacheFlag(channelId: String): Flow<Boolean>

    fun observeCachedSummary(channelId: String): Flow<Result<CachedSummary>?>

    /**
     * channelId defaults to null here, while every other method requires a channel.
     */
    suspend fun purgeCachedData(channelId: String? = null)

    suspend fun refreshCachedData(channelId: String): Unit

    fun observeCacheState(channelId: String): Flow<Boolean>

    suspend fun clearCachedData(channelId: String)

    /** The same streams for a channel given by its id type; the summary emits once one is cached. */
    fun observeCachedSummary(channelId: ChannelId): Flow<Result<CachedSummary>> =
        observeCachedSummary(channelId.value).filterNotNull()

    fun observeCacheFlag(channelId: ChannelId): Flow<Boolean> = observeCacheFlag(channelId.value)

    fun observeCacheState(channelId: ChannelId): Flow<Boolean> = observeCacheState(channelId.value)
}
