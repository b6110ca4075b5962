/*
 * Loads hourly revenue data and exposes it as chart-ready UI state, along with a network status
 * stream. The use case is wrapped in a refreshable bus tied to viewModelScope, and reload calls
 * that bus's increment. resultSource adapts the bus into a persistent result pair, and data maps
 * its UI state through createTodayYesterdayChart.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.GetHourlyRevenueDataUseCase
import app.dashboard2.createTodayYesterdayChart
import app.data.bus.RefreshableStateFlowDataBus
import app.insights.HourlyRevenueData
import app.network.GetNetworkStatusUseCase
import app.result.PersistentResultFlowPair
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapData
import com.linecorp.renvizo.core.common.result.toPersistentResultFlowPair
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import v9.j_2

class DailyTotalSalesViewModel(
    application: Application,
    networkStatusUseCase: GetNetworkStatusUseCase,
    getHourlyRevenueDataUseCase: GetHourlyRevenueDataUseCase,
) : AndroidViewModel(application) {

    private val hourlyRevenueUseCase = getHourlyRevenueDataUseCase
    /**
     * Obtained once at construction from the use case and not refreshed by reload.
     */
    val networkStatus: SharedFlow<NetworkStatus> = networkStatusUseCase.execute()

    private val dataLoader = RefreshableStateFlowDataBus(viewModelScope, SharingStarted.Eagerly) { hourlyRevenueUseCase() }

    /**
     * Property initializers run top to bottom. dataLoader must come before this line, and this
     * line before data, or their initializers would read uninitialized fields.
     */
    val resultSource: PersistentResultFlowPair<HourlyRevenueData> = dataLoader.toPersistentResultFlowPair()

    fun reload() {
        dataLoader.increment()
    }

    /**
     * Collection starts immediately in viewModelScope and holds Result.Loading until the first
     * mapped value arrives. The constructor's application is captured to build each chart.
     */
    val data: StateFlow<Result<j_2>> = resultSource.uiStateFlow
        .map { result ->
            result.mapData { data ->
                createTodayYesterdayChart(data, application)
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Result.Loading
        )
}
