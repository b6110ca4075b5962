/*
 * Retries by calling the view model's refresh; ErrorPlaceholderContent uses it for its button.
 */
package dashboard.screen

import dashboard.viewmodel.RealTimeShopPerformanceViewModel

internal class RetryAction(
    private val viewModel: RealTimeShopPerformanceViewModel,
) {
    operator fun invoke() {
        viewModel.refresh()
    }
}
