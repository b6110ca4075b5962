/*
 * Lays out the customer ratio dashboard body inside a Column: a header with the time range, a
 * chart frame, and a bottom spacer. The segment result drives the frame, while the revenue result
 * and the selectedLabel state are handed to both the legend and the chart so a slice selection
 * shows up in the legend.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import dashboard.chart.RevenueChartData
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartInfoHeader
import dashboard.screen.RatioScreenComposables

/**
 * Lambda class for rendering the main dashboard content.
 */
internal class DashboardContent(
    private val result: State<Result<ShopCustomerInsightsChartData>>,
    private val textLabel: String,
    private val revenueResult: State<Result<RevenueChartData>>,
    private val selectedLabel: MutableState<String?>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
) : @Composable ColumnScope.() -> Unit {
    /**
     * The parameter is the ColumnScope receiver of the lambda type this class implements.
     */
    @Composable
    override fun invoke(appBarScope: ColumnScope) {
        // SummaryContent reads the same segment result to show its time range, so the header
        // follows its loading and error changes.
        ChartInfoHeader(
            labelContent = RatioScreenComposables.labelContent,
            layerContent = SummaryContent(result),
        )

        // result.value is read here, so this composable recomposes on each segment result change;
        // the slot classes read the states themselves.
        ChartFrame(
            result = result.value,
            defaultLabelLeft = TextContent(text = textLabel),
            defaultLabelRight = ChartFrameContent(revenueResult, selectedLabel),
            errorContent = ErrorStateContent(navController, result),
            chartContent = ChartWithOverlayContent(revenueResult, tracker, selectedLabel),
        )

        // Adds 16dp of space below the chart frame at the end of the column.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
