/*
 * Forwards promotion ratio results downstream, each mapped with Result.map so its data is paired
 * with the promotion ratio chart.
 */
package app.dashboard2

import app.insights.PromotionRatioPerMonthChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.FlowCollector
import app.chart.ChartData

internal class PromotionRatioCollector(
    private val downstreamCollector: FlowCollector<Result<Pair<PromotionRatioPerMonthChartData, ChartData>>>,
    private val viewModel: DashboardViewModel
) : FlowCollector<Result<PromotionRatioPerMonthChartData>> {
    override suspend fun emit(value: Result<PromotionRatioPerMonthChartData>) {
        // A new mapper is made for every value, and emit suspends until downstream consumes the
        // result.
        downstreamCollector.emit(value.map(PromotionRatioMapper(viewModel)))
    }
}
