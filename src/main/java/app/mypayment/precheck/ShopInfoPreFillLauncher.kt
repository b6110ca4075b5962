/*
 * Starts the shop-info prefill: successful results from the view model go to ShopInfoPreFiller,
 * and collectLatest cancels an unfinished prefill when a newer result arrives.
 */
package app.mypayment.precheck

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Prefill Shop information to the "empty" verification form.
 */
internal class ShopInfoPreFillLauncher(
  private val viewModel: MyPaymentVerificationViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.shopInfo
      .let(::ShopInfoSuccessFlow)
      .collectLatest(ShopInfoPreFiller(viewModel))
  }
}
