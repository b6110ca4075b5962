/*
 * Narrows shop-info results to successes: each collection wraps the downstream collector in
 * ShopInfoSuccessCollector, which silently drops every other result.
 */
package app.mypayment.precheck

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shopinfo.ShopInfo

/**
 * Provides any [Result.Success] values from [source].
 */
class ShopInfoSuccessFlow(
  private val source: Flow<Result<ShopInfo>>,
) : Flow<Result.Success<ShopInfo>> {
  override suspend fun collect(collector: FlowCollector<Result.Success<ShopInfo>>) {
    source.collect(ShopInfoSuccessCollector(collector))
  }
}
