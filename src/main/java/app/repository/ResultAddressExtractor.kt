/*
 * Keeps only the address list from an addresses-and-Instant pair and drops the timestamp;
 * ResultMappingCollector applies it.
 */
package app.repository

import com.linecorp.renvizo.core.model.ThailandAddress
import org.threeten.bp.Instant

internal object ResultAddressExtractor : (Pair<List<ThailandAddress>, Instant>) -> List<ThailandAddress> {
  override fun invoke(it: Pair<List<ThailandAddress>, Instant>) = it.first
}
