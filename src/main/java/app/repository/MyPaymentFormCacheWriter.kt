/*
 * Serializes a fetched form into one preferences entry: it is built with the key, serializer and
 * response, then invoked with the MutablePreferences to write into.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import kotlinx.serialization.KSerializer

/**
 * Writes the fetched MyPayment form into the local data store preferences as a
 * serialized cache entry.
 */
internal class MyPaymentFormCacheWriter(
    private val key: Preferences.Key<String>,
    private val repository: MyPaymentRepositoryImpl,
    private val cache: KSerializer<CacheEntry<MyPaymentFormResponse>>,
    private val response: MyPaymentFormResponse,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Stores the response wrapped in a CacheEntry as a JSON string, replacing any earlier
        // value under the key; MyPaymentFormCacheReader decodes it with the same repository.json.
        preferences[key] = repository.json.encodeToString(
            cache,
            CacheEntry(response),
        )
    }
}
