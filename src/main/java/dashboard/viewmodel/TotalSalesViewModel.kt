/*
 * Loads monthly total-sales data, turns each result into chart data and exposes it to the UI as a
 * state flow. The loader runs the query in viewModelScope. MappedFlow wraps the loader's result
 * flow and maps every emitted Result through createGmvCombinedBarChart. stateIn then shares the
 * mapped flow, starting from Loading. refresh only reaches the data through the loader's increment
 * call.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chart.ChartData
import app.dashboard.TotalSalesPerMonthQuery
import app.dashboard.chart.createGmvCombinedBarChart
import app.data.bus.RefreshableStateFlowDataBus
import app.insights.TotalSalesPerMonthChartData
import app.network.GetNetworkStatusUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.common.result.toResultFlowPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class TotalSalesViewModel(
    application: Application,
    networkStatusUseCase: GetNetworkStatusUseCase,
    private val getTotalSalesPerMonthDataUseCase: TotalSalesPerMonthQuery,
) : AndroidViewModel(application) {

    val networkStatus = networkStatusUseCase()

    /**
     * Started with WhileSubscribed, like uiState, so sharing is tied to there being active
     * collectors.
     */
    private val dataLoader = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
    ) {
        getTotalSalesPerMonthDataUseCase.totalSalesPerMonth()
    }

    val dataSource = dataLoader.toResultFlowPair()

    /**
     * Until the first mapped value arrives, collectors see Result.Loading.
     */
    val uiState = MappedFlow(dataSource.uiStateFlow, application)
        .stateIn(
            scope = viewModelScope,
            initialValue = Result.Loading,
            started = SharingStarted.WhileSubscribed(),
        )

    private class MappedFlow(
        private val source: Flow<Result<TotalSalesPerMonthChartData>>,
        private val application: Application,
    ) : Flow<Result<ChartData>> {
        override suspend fun collect(
            collector: FlowCollector<Result<ChartData>>,
        ) {
            source.collect(MappingCollector(collector, application))
        }

        private class MappingCollector(
            private val collector: FlowCollector<Result<ChartData>>,
            private val application: Application,
        ) : FlowCollector<Result<TotalSalesPerMonthChartData>> {
            /**
             * Each upstream value produces exactly one downstream emission, with the chart built
             * using the application context.
             */
            override suspend fun emit(value: Result<TotalSalesPerMonthChartData>) {
                collector.emit(value.map { d ->
                    d.createGmvCombinedBarChart(application)
                })
            }
        }
    }

    /**
     * This is the only public way to reload, and it goes through the loader's increment call.
     */
    fun refresh() {
        dataLoader.increment()
    }
}
