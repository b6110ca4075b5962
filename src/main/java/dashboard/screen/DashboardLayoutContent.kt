/*
 * Lays out the total-sales card inside a column, top to bottom. First comes a header whose info
 * content follows the summary result. Then a ChartFrame receives the loaded summary, title, error
 * text, info panel and the per-month chart. A fixed gap comes last. The chart slot switches
 * between the chart and an empty placeholder, depending on whether the frame's summary result
 * holds data.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import analytics.AnalyticsTracker
import app.resources.set2.DashboardStrings
import androidx.compose.material3.Text
import v9.ChartData
import app.dashboard.chart.TotalSalesPerMonthChart
import app.insights.TotalAccumulativeSalesPerMonthChartData
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.chartEmptyPlaceholder
import dashboard.compose.component.chartInfoHeader

/**
 * selectedChart is passed both to the chart's click handler and to the error message text, so both
 * work on the same mutable value.
 */
internal class DashboardLayoutContent(
    private val summaryState: State<Result<TotalAccumulativeSalesPerMonthChartData>>,
    private val title: String,
    private val chartState: State<Result<ChartData>>,
    private val selectedChart: MutableState<String>,
    private val navController: androidx.navigation.NavController,
    private val analyticsTracker: AnalyticsTracker,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        chartInfoHeader(
            { Text(stringResource(DashboardStrings.chartHeaderTitle)) },
            infoContent = ResultContent(summaryState),
        )
        ChartFrame(
            resultContent = getLoadedResultState(summaryState),
            resultTitle = ChartTitleText(title),
            emptyPanel = ErrorMessageText(chartState, selectedChart),
            infoPanel = ResultPanel(navController, summaryState),
            totalSalesPanel = {
                AnimatedContent(targetState = getSalesResultState(chartState), label = "chart") { chart ->
                    if (this@ChartFrame.result.valueOrNull()?.allEmpty?.not() == true) {
                        TotalSalesPerMonthChart(
                            data = chart.valueOrNull() ?: return@AnimatedContent,
                            modifier = Modifier.fillMaxWidth(),
                            onItemSelected = ChartSelectionClickHandler(analyticsTracker, selectedChart),
                        )
                    } else {
                        chartEmptyPlaceholder(
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            },
        )
        // Keeps 16 dp between this card and whatever the column places next.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
