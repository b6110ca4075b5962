/*
 * Renders the chart area of the chart frame. It unwraps the frame's segment result and animates
 * between segment data values, delegating each state's content to ChartAnimatedContent with the
 * shared revenue state, tracker and selection state.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.chart.RevenueChartData
import dashboard.compose.component.ChartFrameScope

/**
 * Lambda class for rendering chart with overlay content.
 */
internal class ChartWithOverlayContent(
    private val revenueResult: State<Result<RevenueChartData>>,
    private val tracker: AnalyticsTracker?,
    private val selectedLabel: MutableState<String?>,
) : @Composable (ChartFrameScope<ShopCustomerInsightsChartData>) -> Unit {
    @Composable
    override fun invoke(chartFrameScope: ChartFrameScope<ShopCustomerInsightsChartData>) {
        // With no segment data (for example while loading or on an error without data) nothing is
        // composed.
        val segmentData = chartFrameScope.result.dataOrNull ?: return

        // The content switches with an animation whenever a new segmentData value is not equal to
        // the previous one; the label only names this animation for tooling.
        AnimatedContent(
            targetState = segmentData,
            label = "Chart data",
            content = ChartAnimatedContent(revenueResult, tracker, selectedLabel),
        )
    }
}
