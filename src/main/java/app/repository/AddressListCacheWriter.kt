/*
 * Persists a fetched address list: when invoked on MutablePreferences, it wraps the response's
 * data in a CacheEntry, passes it with the serializer to repository.json.c, and stores the
 * returned string under the key.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.GetAddressListResponse
import kotlinx.serialization.KSerializer

internal class AddressListCacheWriter(
  private val key: Preferences.Key<String>,
  private val repository: MyPaymentRepositoryImpl,
  private val serializer: KSerializer<CacheEntry<List<GetAddressListResponse.Entry>>>,
  private val response: GetAddressListResponse,
) : suspend (MutablePreferences) -> Unit {
  /**
   * Only data is passed to CacheEntry, so its other fields take their constructor defaults.
   * AddressListLoader needs this same key and serializer to read the entry back.
   */
  override suspend fun invoke(prefs: MutablePreferences) =
    CacheEntry(data = response.data)
      .let { repository.json.c(serializer, it) }
      .let { prefs.set(key, it) }
}
