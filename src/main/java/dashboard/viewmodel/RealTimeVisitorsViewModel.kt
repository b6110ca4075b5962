package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import app.dashboard.RealTimeRevenueQuery
import app.dashboard.tracking.timeframeParam
import app.dashboard.tracking.trackingScreenValue
import app.insights.ReportType
import app.tracking.analyticsEvent
import chart.createVisitorsPerMinuteChart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.mapResult
import com.linecorp.renvizo.core.common.result.persistentResultFlow
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import network.GetNetworkStatusUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

class RealTimeVisitorsViewModel(application: Application, networkStatusUseCase: GetNetworkStatusUseCase, getRealTimeVisitorsUseCase: RealTimeRevenueQuery) : AndroidViewModel(application) {

	private val visitorsUseCase = getRealTimeVisitorsUseCase

	val networkStatus = networkStatusUseCase.execute()

	val timeframe = MutableStateFlow(RealTimeDataTimeframe.StartAtLast60Minutes)


	/**
	 * Current shown data timeframe.
	 * The value will be null if current show data has not been figured out.
	 */
	private val pendingTimeframe = MutableStateFlow<RealTimeDataTimeframe?>(null)

	/**
	 * Loads the visitors data for the latest [timeframe].
	 */
	private val dataController = RefreshableStateFlowDataBus(
		viewModelScope, SharingStarted.WhileSubscribed(1.seconds, 3.seconds)
	) {
		// flatMapLatest cancels the request for the previous timeframe when a new one is picked,
		// so a late reply for the old timeframe cannot overwrite the new one.
		timeframe.flatMapLatest {
			visitorsUseCase.realTimeRevenue(timeframe = it).onEach { data ->
				if (data.dataOrNull() != null) {
					/**
					 * Once we got the successful data result, record the timeframe.
					 */
					pendingTimeframe.value = it
				} else if (data is Result.Error) {
					/**
					 * Data loading failed.
					 * So we clean the timeframe.
					 */
					pendingTimeframe.value = null
				}
			}
		}

	}

	/**
	 * True while the picked timeframe has no successful result yet, including after an error has
	 * cleared pendingTimeframe to null.
	 */
	val dataState = dataController.persistentResultFlow({ timeframe.value != pendingTimeframe.value })

	/**
	 * WhileSubscribed(1s, 3s) keeps the upstream running for 1 second after the last subscriber
	 * leaves, for example across a rotation. It drops the cached chart 3 seconds after stopping.
	 * The value is Result.Loading until the first chart is built.
	 */
	val resultFlow = dataState.uiStateFlow.map { it.mapResult { d -> createVisitorsPerMinuteChart(d, application) } }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1.seconds, 3.seconds), Result.Loading)

	/**
	 * Post a refresh request to [dataController].
	 */
	fun refresh() { dataController.increment() }

	/** Shows [selected]'s figures, sending the pick's event with its timeframe through [tracker]. */
	fun updateTimeframe(selected: RealTimeDataTimeframe, tracker: analytics.AnalyticsTracker?) {
		tracker?.send(analyticsEvent(ReportType.RealTimeVisitors.trackingScreenValue, "click_timeframe_option", timeframeParam(selected)))
		timeframe.value = selected
	}
}
