package cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.data.deserializeFromCache as readCache
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException

/** The cached value under key (app.data's reader), under the names that the rich-menu template repository gives its arguments. */
inline fun <reified T : Any> DataStore<Preferences>.deserializeFromCache(
    key: Preferences.Key<String>,
    crossinline onDeserializeError: (SerializationException) -> String,
    crossinline deserialize: suspend (String) -> T,
): Flow<T?> = readCache(cacheKey = key, serializationErrorMessage = { onDeserializeError(it) }, deserialize = { deserialize(it) })
