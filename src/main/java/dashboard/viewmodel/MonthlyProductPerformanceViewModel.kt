/*
 * Turns the chosen month and a debounced sort choice into a paged product performance stream, and
 * relays each later sort change as a separate event. Sort input passes through a 200 ms debounce
 * into a lazily started state flow that feeds both the init collector and the combine with
 * currentDate. flatMapLatest drops the previous paging query whenever either input changes, and
 * cachedIn keeps loaded pages for the view model's lifetime.
 */
package dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.dashboard.GetMonthlyProductPerformanceUseCase
import app.insights.RecentMonthDates
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance.SortingAttribute
import compose.SortingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.YearMonth
import network.GetNetworkStatusUseCase

/**
 * Provides the paged monthly product performance for the selected month and sorting.
 */
class MonthlyProductPerformanceViewModel(
    getNetworkStatusUseCase: GetNetworkStatusUseCase,
    getMonthlyProductPerformanceUseCase: GetMonthlyProductPerformanceUseCase
) : ViewModel() {

    val networkStatus = getNetworkStatusUseCase()
    val sortingAttribute = SortingState<SortingAttribute>(SortingOrder.Unspecified, null)
    /**
     * Holds (attribute, order) pairs, and only the last change within 200 ms passes on, so rapid
     * header taps start a single query.
     */
    private val sortingRequests = sortingAttribute.flow
        .debounce(200)
        .stateIn(viewModelScope, SharingStarted.Lazily, null to SortingOrder.Unspecified)
    /**
     * Starts at the current month from the device clock, and each new value starts a fresh query
     * through performance.
     */
    val currentDate: MutableStateFlow<YearMonth> = MutableStateFlow(YearMonth.now())

    /**
     * This flow has no replay buffer, so an event emitted while nothing collects sortingState
     * never reaches later collectors.
     */
    private val sortingEvents = MutableSharedFlow<Pair<SortingOrder, SortingAttribute?>>()
    val sortingState = sortingEvents.asSharedFlow()

    init {
        // Reports every sorting change after the initial value as (order, attribute).
        viewModelScope.launch {
            // Skips the first value, which is the state flow's current value at subscription
            // rather than a user change.
            sortingRequests.drop(1).collect {
                sortingEvents.emit(it.second to it.first)
            }
        }
    }

    fun getAvailableMonths(): List<YearMonth> = RecentMonthDates.createDates()

    // PagingData stream for the products of the currently selected month.
    val performance = combine(sortingRequests, currentDate) { (sortingAttribute, sortingOrder), date ->
        Triple(sortingAttribute, sortingOrder, date)
    }
        .flatMapLatest { (sortingAttribute, sortingOrder, date) ->
            getMonthlyProductPerformanceUseCase(
                selectedDate = date,
                sortingAttribute = sortingAttribute,
                sortingOrder = sortingOrder
            )
        }
        .cachedIn(viewModelScope)

    companion object
}
