package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.ThailandAddress
import kotlinx.coroutines.flow.FlowCollector

class ResultMappingCollector(
  private val collector: FlowCollector<Result<List<ThailandAddress>>>
) : FlowCollector<Result<Pair<List<ThailandAddress>, mf0.d_2>>> {
  override suspend fun emit(value: Result<Pair<List<ThailandAddress>, mf0.d_2>>) {
    // Each upstream value is emitted downstream once, in order, mapped through
    // ResultAddressExtractor.
    collector.emit(value.map(ResultAddressExtractor))
  }
}
