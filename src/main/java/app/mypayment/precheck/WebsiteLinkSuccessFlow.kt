/*
 * Like ShopInfoSuccessFlow but over untyped values: only Result.Success items of any payload reach
 * the collector, while nulls and everything else are dropped.
 */
package app.mypayment.precheck

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Provides any [Result.Success] values from [source].
 */
class WebsiteLinkSuccessFlow(
  private val source: Flow<Any?>,
) : Flow<Result.Success<*>> {
  override suspend fun collect(collector: FlowCollector<Result.Success<*>>) {
    source.collect(WebsiteLinkSuccessCollector(collector))
  }
}
