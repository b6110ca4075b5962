package app.mypayment.precheck

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that passes only [Result.Success] values on to [collector].
 */
class WebsiteLinkSuccessCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Non-success values are dropped. The cast is unchecked, so T must match the emitted values.
    if (value is Result.Success<*>) {
      @Suppress("UNCHECKED_CAST")
      collector.emit(value as T)
    }
  }
}
