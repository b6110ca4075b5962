/*
 * Decides whether cached address data is unusable. It returns true when there is no pair, when the
 * list is empty, or when isOlderThan reports the timestamp older than
 * MyPaymentRepositoryImpl.cacheDuration.
 */
package app.repository

import app.common2.isOlderThan
import com.linecorp.renvizo.core.model.ThailandAddress
import org.threeten.bp.Instant

internal class AddressListEmptyCheck : suspend (Pair<List<ThailandAddress>, Instant>?) -> Boolean {
  override suspend fun invoke(data: Pair<List<ThailandAddress>, Instant>?): Boolean {
    if (data == null) return true
    val (addresses, cachedAt) = data
    // Boolean.or evaluates both sides, so isOlderThan runs even when the list is empty.
    return addresses
      .isNullOrEmpty()
      .or(
        cachedAt.isOlderThan(MyPaymentRepositoryImpl.cacheDuration)
      )
  }
}
