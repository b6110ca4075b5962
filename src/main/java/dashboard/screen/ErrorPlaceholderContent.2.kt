/*
 * Supplies two small content lambdas: a refresh button for the error placeholder and a plain text
 * title.
 */
package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import dashboard.viewmodel.RealTimeVisitorsViewModel

/**
 * The button is disabled while isLoading is true, so a refresh cannot be started again until
 * loading ends.
 */
@Composable
private fun ErrorPlaceholderContent(
    isLoading: State<Boolean>,
    viewModel: RealTimeVisitorsViewModel,
): @Composable ErrorPlaceholderScope.() -> Unit =
    {
        refreshButton(
            isEnabled = !isLoading.value,
            onRefresh = { viewModel.refresh() },
        )
    }

@Composable
private fun PlainTitleTextContent(title: String): @Composable () -> Unit =
    {
        Text(title)
    }
