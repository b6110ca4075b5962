/*
 * Turns a cached string back into addresses. repository.json.b reads the string with the
 * CacheEntry serializer, each entry becomes a ThailandAddress, and the cached Instant is returned
 * beside the list.
 */
package app.repository

import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.network.model.mypayment.GetAddressListResponse
import kotlinx.serialization.KSerializer
import org.threeten.bp.Instant

internal class AddressListLoader(
  private val repository: MyPaymentRepositoryImpl,
  private val serializer: KSerializer<CacheEntry<List<GetAddressListResponse.Entry>>>,
) : suspend (String) -> Pair<List<ThailandAddress>, Instant> {
  override suspend fun invoke(rawJson: String): Pair<List<ThailandAddress>, Instant> {
    val (entries, dateTime) = repository.json.b(this.serializer, rawJson)
    // Each entry receives its list position as a Long. For example, three entries get 0L, 1L and
    // 2L.
    return Pair(
      entries.mapIndexed { index, entry -> entry.toDomainModel(index.toLong()) },
      dateTime,
    )
  }
}
