/*
 * Backs a monthly traffic acquisition screen, loading data for the selected month in the order
 * chosen on a sorting control. Debounced sort changes and the selected month are combined into one
 * reload stream inside a refreshable data bus, and each newer input cancels the load still in
 * flight. A successful load records its month in pendingItem, so hasPendingChanges can tell
 * whether the selection is ahead of the data on screen. Sort changes after the first are also
 * re-emitted as (order, attribute) events for the UI.
 */
package dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.mapResult
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import app.data.bus.RefreshableStateFlowDataBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.YearMonth
import networkstatus.GetNetworkStatusUseCase
import compose.SortingState
import dashboard.metrics.LastFourDays
import app.dashboard.GetMonthlyTrafficAcquisitionUseCase

class MonthlyTrafficAcquisitionViewModel(
    private val getMonthlyTrafficAcquisitionUseCase: GetMonthlyTrafficAcquisitionUseCase,
    networkStatusUseCase: GetNetworkStatusUseCase,
) : ViewModel() {
    companion object

    /**
     * The use case is invoked once, when the view model is built, and its result is shared with
     * every observer.
     */
    val networkStatus = networkStatusUseCase()

    /**
     * Starts on the current month; the loader below expects this to hold a month whenever a load
     * runs.
     */
    val selectedItem = MutableStateFlow<YearMonth?>(YearMonth.now())

    // Month whose data was last loaded successfully
    private val pendingItem = MutableStateFlow<YearMonth?>(null)
    val sortingState = SortingState<MonthlyTrafficAcquisitionSortingAttribute>(SortingOrder.Unspecified, null)
    /**
     * sortingState.flow emits (attribute, order) pairs. Changes less than 200 ms apart collapse
     * into the last one, and eager sharing keeps the value current even with no collector.
     */
    private val sortingOrderFlow = sortingState.flow
        .debounce(200L)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null to SortingOrder.Unspecified
        )
    /**
     * The pair is swapped to (order, attribute) relative to sortingOrderFlow. Having no replay,
     * events emitted while nothing collects are lost.
     */
    private val sortingEvents = MutableSharedFlow<Pair<SortingOrder, MonthlyTrafficAcquisitionSortingAttribute?>>()
    val distinctSortingFlow = sortingEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // Skips the initial value so only later sorting changes are forwarded
            sortingOrderFlow
                .drop(1)
                .collect { (attribute, order) ->
                    sortingEvents.emit(order to attribute)
                }
        }
    }

    /**
     * Eagerly started, so the first load begins as soon as the view model is built rather than
     * when the UI first subscribes.
     */
    private val listing = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        sharingStarted = SharingStarted.Eagerly,
        loader = {
            combine(sortingOrderFlow, selectedItem) { (attribute, order), item -> Triple(item, order, attribute) }
                .flatMapLatest {
                    val (item, order, attribute) = it
                    // The !! assertion fails if selectedItem is null at this point.
                    getMonthlyTrafficAcquisitionUseCase(item = item!!, attribute = attribute, order = order)
                        .onEach { result ->
                            if (result.getOrNull() != null) {
                                // Only results that carry data update pendingItem, so loading and
                                // failed emissions leave the last good month in place.
                                pendingItem.value = item
                            }
                        }
                }
        },
    )

    /**
     * The lambda is true while the selected month differs from the last successfully loaded month,
     * for example right after picking a new month and before its data arrives.
     */
    val hasPendingChanges = listing.mapResult({
        selectedItem.value != pendingItem.value
    })

    fun refresh() {
        // Reloads through the bus with the current month and sort order; no other method here
        // starts a reload.
        listing.increment()
    }

    /**
     * Builds a new LastFourDays on each call.
     */
    fun getDefaultItems() = LastFourDays()
}
