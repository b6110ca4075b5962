/*
 * Persists a fetched province list: when invoked on MutablePreferences, it wraps the response's
 * list of strings in a CacheEntry, passes it with the serializer to repository.json.c, and stores
 * the returned string under the key.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.GetProvinceListResponse
import kotlinx.serialization.KSerializer

internal class ProvinceListCacheWriter(
  private val key: Preferences.Key<String>,
  private val repository: MyPaymentRepositoryImpl,
  private val serializer: KSerializer<CacheEntry<List<String>>>,
  private val response: GetProvinceListResponse,
) : suspend (MutablePreferences) -> Unit {
  /**
   * ProvinceListLoader needs this same key and serializer to read the stored entry back.
   */
  override suspend fun invoke(prefs: MutablePreferences) =
    CacheEntry(data = response.data)
      .let { repository.json.c(serializer, it) }
      .let { prefs.set(key, it) }
}
