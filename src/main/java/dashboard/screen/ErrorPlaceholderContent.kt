/*
 * Adds a refresh button to the error placeholder that calls the view model's refresh through
 * RetryAction, disabled while the loading state is true.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.component.GenericErrorPlaceholderScope
import dashboard.viewmodel.RealTimeShopPerformanceViewModel

private class ErrorPlaceholderContent(
    private val isLoadingState: State<Boolean>,
    private val viewModel: RealTimeShopPerformanceViewModel,
) {
    @Composable
    fun GenericErrorPlaceholderScope.renderErrorPlaceholder() {
        refreshButton(
            onClick = RetryAction(viewModel)::invoke,
            enabled = !isLoadingState.isLoading()
        )
    }
}
