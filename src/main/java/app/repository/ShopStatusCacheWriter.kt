/*
 * Caches a shop registration status: when invoked on MutablePreferences, it stores the string that
 * repository.json.c returns for response.data under the key.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentShopRegistrationStatusResponse

internal class ShopStatusCacheWriter(
  private val key: Preferences.Key<String>,
  private val repository: MyPaymentRepositoryImpl,
  private val response: MyPaymentShopRegistrationStatusResponse,
) : suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(prefs: MutablePreferences) {
    // Unlike the list writers, this builds no CacheEntry, so only data is stored. ShopStatusLoader
    // reads it back with this same Data serializer.
    prefs.set(
      key,
      repository.json.c(
        serializer = MyPaymentShopRegistrationStatusResponse.Data.serializer(),
        value = response.data,
      ),
    )
  }
}
