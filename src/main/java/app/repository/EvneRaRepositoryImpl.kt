/*
 * Supplies a channel's template list by combining a copy cached in the preferences data store with
 * a network request. networkBoundResource receives lambdas that read the cache, make the request,
 * save the response and decide whether to fetch. The repository then maps its result to domain
 * templates. The cache key and a single JSON serializer are shared by the read and save steps, so
 * both agree on the stored format.
 */
package app.repository

import android.content.Context
import evnera.api.EvneRaTemplateApi
import cache.deserializeFromCache
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapResult
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.network.model.evnera.EvneRaTemplateResponse
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.json.Json
import logging.Logger
import resource.networkBoundResource
import evnera.EvneRaTemplate
import time.isOlderThanPast

/**
 * Keeps no state of its own: context reaches the cache data store, json encodes and decodes
 * entries, and the service performs the request.
 */
class EvneRaRepositoryImpl(
    private val context: Context,
    private val json: Json,
    private val evneRaService: EvneRaTemplateApi
) :
    EvneRaTemplateRepository {
    override fun fetchEvneRaTemplates(channelId: ChannelId): Flow<Result<List<EvneRaTemplate>>> {
        // The key is derived from channelId and used for both reading and writing, so the save
        // step replaces the entry that the query step reads.
        val key = EvneRaTemplateCacheKeys.getEvneRaTemplateKey(channelId)
        // The same CacheEntry serializer writes and reads the stored string, so changing
        // EvneRaTemplateResponse changes the cached format; an entry that no longer parses is
        // reported through onDeserializeError.
        val serializer = CacheEntry.serializer(EvneRaTemplateResponse.serializer())
        // saveFetchResult builds CacheEntry with data only, so the timestamp that shouldFetch
        // checks comes from the CacheEntry default.
        return networkBoundResource(
            queryFromLocalSource = {
                context.cacheDataStoreProperties.deserializeFromCache(
                    key = key,
                    onDeserializeError = {
                        "⚠️ Failed to parse cached Rich Menu template from local data store."
                    }
                ) { cached ->
                    json.decodeFromString(serializer, cached)
                }
            },
            makeRequest = {
                Logger.instance.debug("🏃🏻Fetching Rich menu template...")
                evneRaService.getEvneRaTemplates(channelId = channelId.value)
            },
            saveFetchResult = { response, _ ->
                val entry = CacheEntry(
                    data = response
                )
                context.cacheDataStoreProperties.edit { prefs ->
                    prefs[key] = json.encodeToString(serializer, entry)
                }
            },
            onFetchFailed = { error ->
                Logger.instance.error(error, msg = "❌ Failed to fetch Rich menu template!")
            },
            // Fetch when nothing is cached or the cached entry is older than five seconds.
            shouldFetch = { cachedEntry ->
                cachedEntry == null || cachedEntry.timestamp.isOlderThanPast(5.seconds)
            }
        ).map { result ->
            result.mapResult { entry ->
                entry.data.data.map { it.toDomainModel() }
            }
        }
    }
}
