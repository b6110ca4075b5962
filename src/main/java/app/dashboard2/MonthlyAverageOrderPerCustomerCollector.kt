/*
 * Forwards monthly average order results downstream, each mapped with Result.map so its data is
 * paired with a sales line chart.
 */
package app.dashboard2

import app.insights.MonthlyAverageOrderChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.FlowCollector
import app.chart.ChartData

internal class MonthlyAverageOrderPerCustomerCollector(
    private val downstreamCollector: FlowCollector<Result<Pair<MonthlyAverageOrderChartData, ChartData>>>,
    private val viewModel: DashboardViewModel
) : FlowCollector<Result<MonthlyAverageOrderChartData>> {
    override suspend fun emit(value: Result<MonthlyAverageOrderChartData>) {
        // A new mapper is made for every value, and emit suspends until downstream consumes it.
        downstreamCollector.emit(value.map(MonthlyAverageOrderPerCustomerMapper(viewModel)))
    }
}
