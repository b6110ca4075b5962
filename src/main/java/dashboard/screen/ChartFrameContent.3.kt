/*
 * Draws the legend on the right side of the chart frame's default label row, marking the entry
 * named by the shared selectedLabel. It reads both the revenue result and the frame's own segment
 * result, and shows the legend only when both carry data.
 */
package dashboard.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.chart.RevenueChartData
import dashboard.compose.component.ChartFrameScope

/**
 * Lambda class for rendering chart frame content.
 */
internal class ChartFrameContent(
    private val revenueResult: State<Result<RevenueChartData>>,
    private val selectedLabel: MutableState<String?>,
) : @Composable ChartFrameScope<ShopCustomerInsightsChartData>.() -> Unit {
    @Composable
    override fun invoke(chartFrameScope: ChartFrameScope<ShopCustomerInsightsChartData>) {
        // The legend items come from revenue data; the segment data only gates whether a legend
        // appears.
        val revenueData = revenueResult.value.dataOrNull
        val segmentData = chartFrameScope.result.dataOrNull

        // Loading, error or empty segment data hides the legend, which matches
        // ChartAnimatedContent showing a placeholder for empty data.
        if (revenueData != null && segmentData != null && !segmentData.isEmpty()) {
            Legends(
                data = revenueData,
                selectedLabel = selectedLabel.value,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
