/*
 * Presents a Flow of address-and-Instant results as a Flow of address-list results. Each collect
 * subscribes to the source anew and wraps the caller's collector in a ResultMappingCollector.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.ThailandAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Instant

class ResultMappingFlow(
  private val source: Flow<Result<Pair<List<ThailandAddress>, Instant>>>,
) : Flow<Result<List<ThailandAddress>>> {
  override suspend fun collect(collector: FlowCollector<Result<List<ThailandAddress>>>) {
    source.collect(ResultMappingCollector(collector))
  }
}
