/*
 * Loads real-time visitor data for the selected timeframe and exposes it as chart-ready UI state.
 * A refreshable data bus restarts the query whenever the timeframe changes, and each emission
 * records which timeframe last produced a value. dataState pairs the bus with a check of the
 * selected timeframe against that record, and data turns its UI state into a chart. refresh()
 * bumps the bus to force a reload.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.RealTimeVisitorsQuery
import app.dashboard2.createEventsPerMinuteChart
import app.data.bus.RefreshableStateFlowDataBus
import app.network.GetNetworkStatusUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.common.result.persistentResultFlow
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

class RealTimeShopPerformanceViewModel(
    application: Application,
    networkStatusUseCase: GetNetworkStatusUseCase,
    private val getRealTimeShopPerformanceUseCase: RealTimeVisitorsQuery
) : AndroidViewModel(application) {

    val networkStatus: SharedFlow<NetworkStatus> = networkStatusUseCase.observe()

    /**
     * Writable from the UI; changing it cancels the running query and starts one for the new
     * value.
     */
    val timeframe = MutableStateFlow(RealTimeDataTimeframe.StartAtLast60Minutes)
    /**
     * The timeframe whose query last produced a value, or null before any value or after an error.
     */
    private val errorTimeframe = MutableStateFlow<RealTimeDataTimeframe?>(null)

    private val dataFetcher =
        RefreshableStateFlowDataBus(viewModelScope, SharingStarted.WhileSubscribed(1.seconds, 3.seconds)) {
            // flatMapLatest drops the previous timeframe's flow, so a late result from it cannot
            // overwrite errorTimeframe.
            timeframe.flatMapLatest { currentTimeframe ->
                getRealTimeShopPerformanceUseCase.realTimeVisitors(
                    timeframe = currentTimeframe
                )
                    .onEach { result ->
                        when {
                            result.getOrNull() != null -> {
                                // When we get the loaded result, update the timeframe
                                errorTimeframe.value = currentTimeframe
                            }

                            // Clearing the record makes the dataState check compare a non-null
                            // timeframe with null, so it stays true until a value arrives.
                            result is Result.Error -> {
                                errorTimeframe.value = null
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }
            }
        }

    val dataState = dataFetcher.persistentResultFlow({
        // True while the loaded result does not belong to the selected timeframe
        timeframe.value != errorTimeframe.value
    })

    /**
     * Starts as Result.Loading.instance and keeps sharing for 1 second after the last collector
     * leaves.
     */
    val data = dataState.uiStateFlow
        .map { result ->
            result.map { d -> createEventsPerMinuteChart(d, application) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1.seconds, 3.seconds), Result.Loading.instance)

    fun refresh() {
        dataFetcher.increment()
    }

}
