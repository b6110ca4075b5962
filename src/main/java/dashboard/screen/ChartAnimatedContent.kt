/*
 * Picks what the chart body shows for one segment data value, and is used as the content of an
 * AnimatedContent. Empty segment data gives a placeholder. Otherwise the pie chart is drawn from
 * the separate revenue result, not from segmentData, and chart selections go to
 * ChartEntrySelectListener, which writes the selectedLabel state it shares with the legend.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.dashboard.chart.NewOrReturningCustomerRatioPieChart
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.chart.RevenueChartData
import dashboard.compose.component.ChartEmptyPlaceholder

/**
 * Lambda class for rendering animated chart content.
 */
internal class ChartAnimatedContent(
    private val revenueResult: State<Result<RevenueChartData>>,
    private val tracker: AnalyticsTracker?,
    private val selectedLabel: MutableState<String?>,
) : @Composable AnimatedContentScope.(ShopCustomerInsightsChartData) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        segmentData: ShopCustomerInsightsChartData,
    ) {
        // segmentData only decides between placeholder and chart; its values are not passed to the
        // pie chart.
        if (segmentData.isEmpty()) {
            ChartEmptyPlaceholder(
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // LocalContext.current can only be read during composition, so the context is captured
            // here for the listener, which runs later on a chart tap.
            val context = LocalContext.current
            // revenueResult is read inside this composable, so the chart recomposes when the
            // revenue state changes.
            val revenueData = revenueResult.value.dataOrNull

            // If segment data exists but revenue is loading or failed, this branch draws nothing,
            // not the placeholder.
            if (revenueData != null) {
                NewOrReturningCustomerRatioPieChart(
                    revenueChartData = revenueData,
                    modifier = Modifier.fillMaxWidth(),
                    onEntrySelectListener = ChartEntrySelectListener(
                        tracker = tracker,
                        context = context,
                        selectedLabel = selectedLabel,
                    ),
                )
            }
        }
    }
}
