/*
 * Wraps the view model's refresh call as a callable action, adding no logic.
 */
package dashboard.screen

import dashboard.viewmodel.RealTimeShopPerformanceViewModel

private class RefreshAction(
    private val viewModel: RealTimeShopPerformanceViewModel,
) {
    operator fun invoke() {
        viewModel.refresh()
    }
}
