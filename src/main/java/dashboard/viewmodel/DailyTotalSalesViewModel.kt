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
import pb0.c0_2
import pb0.i0_2
import pb0.i_2
import pb0.n0_2
import v9.j_2

class DailyTotalSalesViewModel(
    application: Application,
    networkStatusUseCase: GetNetworkStatusUseCase,
    getHourlyRevenueDataUseCase: GetHourlyRevenueDataUseCase,
) : AndroidViewModel(application) {

    private val hourlyRevenueUseCase = getHourlyRevenueDataUseCase
    val networkStatus: c0_2<NetworkStatus> = networkStatusUseCase.execute()

    /**
     * reload() calls increment on this loader to request a fresh fetch; the work runs in
     * viewModelScope and ends with the ViewModel.
     */
    private val dataLoader = RefreshableStateFlowDataBus(viewModelScope, i0_2.b()) { hourlyRevenueUseCase() }

    val resultSource: PersistentResultFlowPair<HourlyRevenueData> = dataLoader.toPersistentResultFlowPair()

    fun reload() {
        dataLoader.increment()
    }

    /**
     * Each UI result is mapped through mapData into the today/yesterday chart; Result.Loading is
     * the value until the first result arrives.
     */
    val data: n0_2<Result<j_2>> = i_2.Z(
        resultSource.uiStateFlow
            .map { result ->
                result.mapData { data ->
                    createTodayYesterdayChart(data, application)
                }
            },
        viewModelScope,
        i0_2.b(),
        Result.Loading
    )
}
