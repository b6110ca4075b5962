package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.data.deserializeFromCache as readCache
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException

/** The cached value under cacheKey (app.data's reader), under the names the shop repository gives its arguments. */
inline fun <reified T : Any> DataStore<Preferences>.deserializeFromCache(
    cacheKey: Preferences.Key<String>,
    crossinline msgError: (SerializationException) -> String,
    crossinline deserialize: suspend (String) -> T,
): Flow<T?> = readCache(cacheKey = cacheKey, serializationErrorMessage = { msgError(it) }, deserialize = { deserialize(it) })
