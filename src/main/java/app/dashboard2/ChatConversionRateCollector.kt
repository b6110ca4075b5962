/*
 * Forwards chat conversion rate results downstream, each mapped with Result.map so that its data
 * is paired with a chart built from it.
 */
package app.dashboard2

import app.insights.ChatConversionRateData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.FlowCollector
import app.chart.ChartData

internal class ChatConversionRateCollector(
    private val downstreamCollector: FlowCollector<Result<Pair<ChatConversionRateData, ChartData>>>,
    private val viewModel: DashboardViewModel
) : FlowCollector<Result<ChatConversionRateData>> {
    override suspend fun emit(value: Result<ChatConversionRateData>) {
        // A fresh mapper is made for every value, and the call suspends until downstream takes the
        // mapped result.
        downstreamCollector.emit(value.map(ChatConversionRateMapper(viewModel)))
    }
}
