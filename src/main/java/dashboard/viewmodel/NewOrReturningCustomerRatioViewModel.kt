/*
 * Supplies chart data for the new-versus-returning customer ratio. A refreshable data bus loads
 * recent daily data, its result is mapped into RevenueChartData using the application context, and
 * the mapped value is exposed as a StateFlow.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import chart.RevenueChartData
import chartmapping.asRevenueChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.common.result.mapResult
import app.data.bus.RefreshableStateFlowDataBus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import networkstatus.GetNetworkStatusUseCase
import app.dashboard.GetRecentDailyDataUseCase

class NewOrReturningCustomerRatioViewModel(
    application: Application,
    networkStatusUseCase: GetNetworkStatusUseCase,
    private val getCustomerInsightsDataUseCase: GetRecentDailyDataUseCase,
) : AndroidViewModel(application) {

    val networkStatus = networkStatusUseCase()

    /**
     * Loads only while the bus has subscribers, unlike the eagerly started traffic view model.
     */
    private val listing = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        sharingStarted = SharingStarted.WhileSubscribed(),
        loader = {
            getCustomerInsightsDataUseCase()
        },
    )

    val resultState = listing.mapResult()

    /**
     * Only the success payload is transformed by Result.map. The flow begins at Loading and shares
     * under the same WhileSubscribed rule as the bus.
     */
    val data: StateFlow<Result<RevenueChartData>> = resultState.data
        .map { result -> result.map { d -> d.asRevenueChartData(application) } }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Result.Loading,
        )

    /**
     * Reloads the daily data through the bus, and the data flow maps the new result.
     */
    fun refresh() {
        listing.increment()
    }
}
