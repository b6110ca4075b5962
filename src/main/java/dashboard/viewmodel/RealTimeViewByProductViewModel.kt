/*
 * Provides per-product real-time session data for a dashboard screen, sorted by the current sort
 * state. The timeframe flow drives loading in dataLoader. Each loaded result is combined with the
 * latest sort snapshot to build data, so a sort change re-sorts the products without reloading
 * them. The init block sends the starting sort state once on sortRequestFlow.
 */
package dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import app.dashboard.RealTimeSessionsQuery
import app.network.GetNetworkStatusUseCase
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.common.result.persistentResultFlow
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import compose.SortingState
import dashboard.screen.RealTimeProductSortingAttribute
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class RealTimeViewByProductViewModel(
    networkStatusUseCase: GetNetworkStatusUseCase,
    getRealTimeViewByProductUseCase: RealTimeSessionsQuery
) : ViewModel() {

    private val useCase = getRealTimeViewByProductUseCase

    val networkStatus = networkStatusUseCase.execute()
    val timeframe = MutableStateFlow(RealTimeDataTimeframe.StartAtLast60Minutes)
    /**
     * Holds the last timeframe that produced a result with a value. It starts as null, so
     * hasCachingData is true until the first such result arrives.
     */
    private val selectedTimeframe = MutableStateFlow<RealTimeDataTimeframe?>(null)
    val sortState = SortingState<RealTimeProductSortingAttribute>(SortingOrder.Unspecified, null)
    private val sortRequests = MutableSharedFlow<Pair<SortingOrder, RealTimeProductSortingAttribute?>>()
    val sortRequestFlow = sortRequests.asSharedFlow()

    /**
     * Shared eagerly so that combine and the init block always have a current sort at once. The
     * initial (null, Unspecified) leaves products in their loaded order.
     */
    private val sortedResult = sortState.flow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null to SortingOrder.Unspecified
    )

    private val dataLoader = RefreshableStateFlowDataBus(viewModelScope, SharingStarted.WhileSubscribed(1.seconds, 3.seconds)) {
        // flatMapLatest cancels the request for the previous timeframe as soon as a new one is
        // set.
        timeframe.flatMapLatest { timeframe ->
            useCase.realTimeSessions(timeframe = timeframe).onEach { result ->
                if (result.getOrNull() != null) {
                    // Set only when the result has a value, so a pick that yields none keeps the
                    // previous timeframe as the selected one.
                    selectedTimeframe.value = timeframe
                }
            }
        }
    }

    /**
     * hasCachingData is true while the requested timeframe differs from the last one that loaded,
     * for example right after a new pick until its data arrives.
     */
    val data = persistentResultFlow(
        combine(
            dataLoader,
            sortedResult,
        ) { dataResult, (attribute, order) ->
            dataResult.map { data ->
                attribute ?: return@map data
                // Reached only when an attribute is set. The product list is replaced by a sorted
                // copy.
                val sortedItems = data.products.sortedWith { item1, item2 ->
                    val orderBy = when (order) {
                        // Unspecified sorts the same way as Ascending. For Descending, a compareTo
                        // result of 1 becomes -1, so higher page-view counts come first.
                        SortingOrder.Unspecified, SortingOrder.Ascending -> 1
                        SortingOrder.Descending -> -1
                    }
                    when (attribute) {
                        RealTimeProductSortingAttribute.ProductName ->
                            orderBy * item1.productName.compareTo(item2.productName)
                        RealTimeProductSortingAttribute.TotalVisit ->
                            orderBy * item1.totalPageViews.compareTo(item2.totalPageViews)
                    }
                }
                // Only products changes; the other fields of the loaded data are kept.
                data.copy(products = sortedItems)
            }
        },
        hasCachingData = { timeframe.value != selectedTimeframe.value }
    )

    init {
        // send the initial sort state once as a sort request
        viewModelScope.launch {
            // take(1) reads the current snapshot once. The pair is reordered to (order, attribute)
            // to match the element type of sortRequests.
            sortedResult.take(1).collect { (attribute, order) ->
                sortRequests.emit(order to attribute)
            }
        }
    }

    /** The timeframe sheet's pick: the data reloads for it. */
    fun selectTimeframe(timeframe: RealTimeDataTimeframe) {
        // The new value restarts loading through flatMapLatest. selectedTimeframe changes only
        // after a result with a value arrives.
        this.timeframe.value = timeframe
    }

    fun refresh() {
        dataLoader.increment()
    }
}
