/*
 * Renders the app bar title text for a performance summary. It collects the view model's timeframe
 * as Compose state, so the title recomposes whenever the timeframe changes, and shows the
 * summary's description that matches that timeframe.
 */
package dashboard.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.layout.AppBarScope
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import dashboard.viewmodel.RealTimeShopPerformanceViewModel

// Shows the description that matches the currently selected timeframe.
internal class TimeframeTitleContent(
    private val viewModel: RealTimeShopPerformanceViewModel,
    private val summary: RealTimeShopPerformanceSummary,
) {

    @Composable
    operator fun invoke(scope: AppBarScope) {
        renderContent(
            scope = scope,
        )
    }

    @Composable
    private fun renderContent(
        scope: AppBarScope,
    ) {
        Text(
            text = when (viewModel.timeframe.collectAsState().value) {
                RealTimeDataTimeframe.StartAtLast60Minutes -> {
                    val description = summary.descriptionLast60Minutes

                    description
                }

                RealTimeDataTimeframe.StartAtTheBeginningOfTheDay -> {
                    val description = summary.descriptionBeginningOfTheDay

                    description
                }
            }
        )
    }
}
