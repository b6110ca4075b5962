/*
 * Serves a channel's gift groups through networkBoundResource. Cached JSON in the gifting
 * DataStore is decoded and emitted, and shouldFetch decides whether to call the API. A fetch
 * records the current time under a separate per-channel key. saveFetchResult converts the DTOs to
 * domain models and writes them back as JSON, which the DataStore data Flow then re-emits. A cache
 * that fails to parse is deleted and treated as absent.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ratelimit.networkBoundResource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import draverix.GiftGroupApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.threeten.bp.Instant
import org.threeten.bp.Duration
import timber.log.Timber

class GiftingRepositoryImpl(
    private val context: Context,
    private val json: Json,
    private val service: GiftGroupApi,
) : GiftRepository {
    override fun getGiftGroups(channelId: String): Flow<Result<List<GiftGroup>>> {
        // Both keys embed the channel id, so each channel keeps its own cached list and fetch
        // timestamp.
        val dataKey = stringPreferencesKey("gift_group_listing-$channelId")
        val dataKeyTimeLastFetched = longPreferencesKey("gift_group_listing-time_last_fetched-$channelId")
        val listSerializer = ListSerializer(GiftGroup.serializer())
        // For example, with cached groups last fetched 9 minutes ago shouldFetch is false; at 10
        // minutes, or with an empty list or no timestamp, it is true.
        return networkBoundResource(
            query = {
                context.getGiftingDataStore().data.map { preferences ->
                    preferences[dataKey]?.let { cached ->
                        try {
                            json.decodeFromString(listSerializer, cached)
                        } catch (e: SerializationException) {
                            // Removing the unreadable entry means later reads find no cache, so
                            // shouldFetch sees null and fetches.
                            context.getGiftingDataStore().edit { it.remove(dataKey) }
                            Timber.e(e, "\u26a0\ufe0f Failed to parse cached Revenue Chart Data from local data store.")
                            null
                        }
                    }
                }
            },
            fetch = {
                service.fetchGiftGroups(channelId).data.also {
                    // The timestamp is written as soon as response data is obtained, in an edit
                    // separate from the cached list.
                    context.getGiftingDataStore().edit {
                        it[dataKeyTimeLastFetched] = Instant.now().toEpochMilli()
                    }
                }
            },
            saveFetchResult = { response, _ ->
                context.getGiftingDataStore().edit { preferences ->
                    val giftGroups = response.map { dto -> dto.toDomainModel() }
                    // The stored JSON holds domain models, matching the serializer the query uses
                    // to decode them.
                    preferences[dataKey] = json.encodeToString(listSerializer, giftGroups)
                }
            },
            onFetchFailed = { cause ->
                Timber.e(cause, "\u26a0\ufe0f Failed to fetch gift group list")
            },
            shouldFetch = { data ->
                val preferences = context.getGiftingDataStore().data.first()
                val lastFetched = preferences.getLastFetchedTime(dataKeyTimeLastFetched)
                // fetch again when nothing is cached or the cache has grown old
                data.isNullOrEmpty() || lastFetched == null ||
                    Duration.between(lastFetched, Instant.now()).toMinutes() >= 10L
            },
        )
    }
}
