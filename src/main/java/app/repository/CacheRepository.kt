package app.repository

import cache.CachedSummary
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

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
}
