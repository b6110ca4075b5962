/*
 * Wraps a flow of promotion ratio results so that each collection yields them, mapped to carry
 * their chart, through the promotion ratio collector.
 */
package app.dashboard2

import app.insights.PromotionRatioPerMonthChartData
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chart.ChartData

internal class PromotionRatioFlow(
    private val upstream: Flow<Result<PromotionRatioPerMonthChartData>>, // Original data source
    private val viewModel: DashboardViewModel
) : Flow<Result<Pair<PromotionRatioPerMonthChartData, ChartData>>> {
    override suspend fun collect(
        collector: FlowCollector<Result<Pair<PromotionRatioPerMonthChartData, ChartData>>> // Downstream collector
    ) {
        // Collects upstream once per call, so with the cold sample loader every call waits again.
        upstream.collect(PromotionRatioCollector(collector, viewModel))
    }
}
