/*
 * Reads a cached province entry by handing the stored string and serializer to repository.json.b.
 * It returns the whole CacheEntry, unlike AddressListLoader, which maps its entries.
 */
package app.repository

import com.linecorp.renvizo.core.data.model.CacheEntry
import kotlinx.serialization.KSerializer

internal class ProvinceListLoader(
  private val repository: MyPaymentRepositoryImpl,
  private val serializer: KSerializer<CacheEntry<List<String>>>,
) : suspend (String) -> CacheEntry<List<String>> {
  override suspend fun invoke(rawJson: String): CacheEntry<List<String>> =
    repository.json.b(serializer, rawJson)
}
