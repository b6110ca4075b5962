/*
 * Renders the chart frame's error slot by passing the current segment result and the nav
 * controller to showSummary.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result

/**
 * Lambda class for rendering error state.
 */
internal class ErrorStateContent(
    private val navController: NavController,
    private val summaryResult: State<Result<ShopCustomerInsightsChartData>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state is read during composition, so this slot recomposes when the result changes.
        showSummary(
            navController = navController,
            result = summaryResult.value,
        )
    }
}
