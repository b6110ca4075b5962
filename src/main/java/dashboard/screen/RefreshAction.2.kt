/*
 * Wraps the view model's refresh in a no-argument callback; each invocation triggers one refresh.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import dashboard.viewmodel.RealTimeVisitorsViewModel

@Composable
private fun RefreshAction(viewModel: RealTimeVisitorsViewModel): () -> Unit =
    {
        viewModel.refresh()
    }
