/*
 * Turns each Preferences snapshot from a DataStore into a nullable decoded value for a downstream
 * collector. emit reads the string under cacheKey, decodes it with the supplied function and
 * forwards the result. A SerializationException is only logged with the caller's message, while
 * any other exception also removes the key from the store before logging.
 */
package app.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import logging.Logger

@PublishedApi
internal class CacheFlowCollector<T : Any>(
    private val collector: FlowCollector<T?>,
    private val cacheKey: Preferences.Key<String>,
    private val deserialize: suspend (cachedValue: String) -> T,
    private val dataStore: DataStore<Preferences>,
    private val serializationErrorMessage: (error: SerializationException) -> String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Stays null when the key is absent or decoding throws, so the downstream collector gets
        // exactly one value per snapshot either way.
        var result: T? = null
        value[cacheKey]?.let { cachedValue ->
            try {
                result = deserialize(cachedValue)
            } catch (e: SerializationException) {
                Logger.error(e, serializationErrorMessage(e))
            } catch (e: Exception) {
                // Drop the unreadable cached value so it is not retried
                dataStore.edit { preferences -> preferences.remove(cacheKey) }
                Logger.error(e, "Failed to deserialize")
            }
        }
        collector.emit(result)
    }
}
