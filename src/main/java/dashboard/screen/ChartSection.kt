/*
 * Renders the summary for the secondary performance result and wires its selection callback to a
 * ChartAttributeClickAction, so choosing an attribute logs analytics and navigates to its bottom
 * sheet.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.metrics.RealTimeShopPerformance
import analytics.AnalyticsTracker

private class ChartSection(
    private val result: State<Result<RealTimeShopPerformance>>,
    private val navController: NavController,
    private val analytics: AnalyticsTracker,
    private val timeframe: State<RealTimeDataTimeframe?>,
) {
    @Composable
    operator fun invoke() {
        // A fresh click action is created on each recomposition; it keeps no state beyond the
        // passed controller, tracker and timeframe.
        Summary(
            result = result.getSecondaryResult(), onSelect = ChartAttributeClickAction(
                navController = navController, analytics = analytics, timeframe = timeframe
            )::onAttributeClick
        )
    }
}
