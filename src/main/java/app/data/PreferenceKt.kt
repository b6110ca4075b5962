package app.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlin.coroutines.CoroutineContext

/**
 * Emits once per DataStore update. The value is null when cacheKey is absent or cannot be decoded.
 */
inline fun <reified T : Any> DataStore<Preferences>.deserializeFromCache(
    cacheKey: Preferences.Key<String>,
    crossinline serializationErrorMessage: (error: SerializationException) -> String,
    context: CoroutineContext = Dispatchers.Default,
    crossinline deserialize: suspend (cachedValue: String) -> T,
): Flow<T?> = flow {
    // flowOn below moves reading and deserializing onto context, which is Dispatchers.Default
    // unless given.
    this@deserializeFromCache.data.collect(
        collector = CacheFlowCollector(
            collector = this,
            cacheKey = cacheKey,
            deserialize = { deserialize(it) },
            dataStore = this@deserializeFromCache,
            serializationErrorMessage = { serializationErrorMessage(it) },
        )
    )
}.flowOn(context)

/**
 * The cached value under key, read with mapper on each store update: null when the key is absent,
 * or when the value can't be read (a SerializationException is an IllegalArgumentException; onParseError is told).
 */
fun <T : Any> DataStore<Preferences>.cacheFlow(
    key: Preferences.Key<String>,
    onParseError: (Throwable) -> Unit,
    mapper: (String) -> T,
): Flow<T?> = data.map { preferences ->
    preferences[key]?.let { cached ->
        try {
            mapper(cached)
        } catch (e: IllegalArgumentException) {
            onParseError(e)
            null
        }
    }
}

/** The cached value under cacheKey, under the names the promotion repository gives the reader's steps. */
inline fun <reified T : Any> DataStore<Preferences>.deserializeFromCache(
    cacheKey: Preferences.Key<String>,
    crossinline onCannotDeserialize: (SerializationException) -> String,
    crossinline map: suspend (String) -> T,
): Flow<T?> = deserializeFromCache(cacheKey = cacheKey, serializationErrorMessage = { onCannotDeserialize(it) }, deserialize = { map(it) })
