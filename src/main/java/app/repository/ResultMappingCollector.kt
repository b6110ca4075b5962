/*
 * Wraps a downstream collector. Each Result of addresses and timestamp goes through Result.map
 * with ResultAddressExtractor and is then forwarded, in the order it was received.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.ThailandAddress
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Instant

class ResultMappingCollector(
  private val collector: FlowCollector<Result<List<ThailandAddress>>>
) : FlowCollector<Result<Pair<List<ThailandAddress>, Instant>>> {
  override suspend fun emit(value: Result<Pair<List<ThailandAddress>, Instant>>) {
    collector.emit(value.map(ResultAddressExtractor))
  }
}
