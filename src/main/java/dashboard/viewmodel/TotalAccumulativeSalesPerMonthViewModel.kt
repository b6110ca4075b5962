/*
 * Loads the accumulated monthly sales data while someone collects it, keeps it through
 * persistentResultFlow, and turns each result into a chart for the screen. refresh asks the data
 * bus to load again, and the network status is exposed alongside.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import app.dashboard.TotalAccumulativeSalesPerMonthQuery
import chart.createGmvOrdersCustomersChart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapResult
import com.linecorp.renvizo.core.common.result.persistentResultFlow
import network.GetNetworkStatusUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TotalAccumulativeSalesPerMonthViewModel(application: Application, networkStatusUseCase: GetNetworkStatusUseCase, getTotalAccumulativeSalesPerMonthDataUseCase: TotalAccumulativeSalesPerMonthQuery) : ViewModel() {

	private val useCase = getTotalAccumulativeSalesPerMonthDataUseCase

	val networkStatus = networkStatusUseCase.execute()


	/**
	 * WhileSubscribed() has no stop delay, so the query stops as soon as the last collector
	 * leaves.
	 */
	private val dataController = RefreshableStateFlowDataBus(
		viewModelScope, SharingStarted.WhileSubscribed()
	) {
		useCase.totalAccumulativeSalesPerMonth()
	}

	val dataState = dataController.persistentResultFlow()

	/**
	 * Holds Result.Loading until the first result arrives. After that, mapResult hands the loaded
	 * data to createGmvOrdersCustomersChart.
	 */
	val resultFlow = dataState.uiStateFlow.map { it.mapResult { d -> createGmvOrdersCustomersChart(d, application) } }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Result.Loading)

	/**
	 * Post a refresh request to [dataController].
	 */
	fun refresh() { dataController.increment() }
}
