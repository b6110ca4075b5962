/*
 * Wraps a flow of chat conversion rate results so that every collection yields the same results,
 * mapped to carry their chart.
 */
package app.dashboard2

import app.insights.ChatConversionRateData
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chart.ChartData

internal class ChatConversionRateFlow(
    private val upstream: Flow<Result<ChatConversionRateData>>, // Original data source
    private val viewModel: DashboardViewModel
) : Flow<Result<Pair<ChatConversionRateData, ChartData>>> {
    override suspend fun collect(
        collector: FlowCollector<Result<Pair<ChatConversionRateData, ChartData>>> // Downstream collector
    ) {
        // Each collect starts a new upstream collection and wraps the caller's collector for that
        // run only.
        upstream.collect(ChatConversionRateCollector(collector, viewModel))
    }
}
