/*
 * A flow wrapper that, on every collection, collects the monthly average order upstream and passes
 * each result through the volume collector to add a chart.
 */
package app.dashboard2

import app.insights.MonthlyAverageOrderChartData
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chart.ChartData

internal class MonthlyAverageOrderVolumeFlow(
    private val upstream: Flow<Result<MonthlyAverageOrderChartData>>, // Original data source
    private val viewModel: DashboardViewModel
) : Flow<Result<Pair<MonthlyAverageOrderChartData, ChartData>>> {
    override suspend fun collect(
        collector: FlowCollector<Result<Pair<MonthlyAverageOrderChartData, ChartData>>> // Downstream collector
    ) {
        // The upstream is collected anew on every call, so a cold source runs again.
        upstream.collect(MonthlyAverageOrderVolumeCollector(collector, viewModel))
    }
}
