/*
 * Holds the real-time visitors-by-entry-source list for a screen. A timeframe state drives a
 * query, and the latest result is combined with the current sort setting, sorted, and exposed with
 * a flag that tells whether the shown data belongs to an older timeframe. The inputs are picking a
 * timeframe, refreshing, and toggling a sort column. Sort changes after the first value are also
 * re-emitted as one-off requests, and network status is passed through unchanged.
 */
package dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.RealTimeConversionsQuery
import app.data.bus.RefreshableStateFlowDataBus
import app.result.PersistentResultFlowPair
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.mapData
import com.linecorp.renvizo.core.common.result.persistentResultFlowPair
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import compose.SortingState
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import dashboard.screen.EntrySourceSortingAttribute
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.GetNetworkStatusUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class RealTimeVisitorsByEntrySourceViewModel(
    networkStatusUseCase: GetNetworkStatusUseCase,
    private val getRealTimeVisitorsByEntrySourceUseCase: RealTimeConversionsQuery,
) : ViewModel() {
    val networkStatusFlow = networkStatusUseCase.execute()
    val timeframe = MutableStateFlow(RealTimeDataTimeframe.StartAtLast60Minutes)

    // Timeframe of the most recently loaded data
    val appliedTimeframe = MutableStateFlow<RealTimeDataTimeframe?>(null)

    val sortOption: SortingState<EntrySourceSortingAttribute> = SortingState(SortingOrder.Unspecified, null)
    /**
     * Started eagerly so the current sort is known before any UI collects; the initial pair has no
     * attribute, which leaves the list unsorted.
     */
    private val sortSettings = sortOption.flow.stateIn(viewModelScope, SharingStarted.Eagerly, null to SortingOrder.Unspecified)
    private val _sortRequestsFlow = MutableSharedFlow<Pair<SortingOrder, EntrySourceSortingAttribute?>>()
    val sortRequestsFlow = _sortRequestsFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            // drop(1) skips the value held when collection starts, so only later sort changes
            // become requests; the shared flow has no replay, so a request emitted while nothing
            // collects is lost.
            sortSettings.drop(1).collect { (sortingAttribute, sortingOrder) ->
                _sortRequestsFlow.emit(sortingOrder to sortingAttribute)
            }
        }
    }

    /**
     * The upstream stops one second after the last subscriber leaves, and the cached result is
     * reset three seconds after that.
     */
    private val sharingStarted = SharingStarted.WhileSubscribed(1.seconds, 3.seconds)
    private val visitorsRefresher = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        started = sharingStarted,
        block = {
            timeframe.flatMapLatest { timeframe ->
                getRealTimeVisitorsByEntrySourceUseCase.realTimeConversions(
                    timeframe = timeframe,
                ).onEach { result ->
                    if (result.dataOrNull != null) {
                        appliedTimeframe.value = timeframe
                    }
                }
            }
        },
    )

    /**
     * Recomputed whenever a new result or sort setting arrives, so a sort change re-sorts the last
     * result without starting a new query.
     */
    val visitorsState: PersistentResultFlowPair<RealTimeVisitorsByEntrySourceListing> = combine(
        visitorsRefresher,
        sortSettings,
    ) { result, (sortingAttribute, sortingOrder) ->
        result.mapData { data ->
            val comparator = when (sortingAttribute) {
                // No attribute chosen: entries keep the order the query returned.
                null -> return@mapData data
                EntrySourceSortingAttribute.SourceName ->
                    Comparator<RealTimeVisitorsByEntrySourceListing.Entry> { o1, o2 -> o1.trafficSource.compareTo(o2.trafficSource) }
                EntrySourceSortingAttribute.TotalVisitor ->
                    Comparator<RealTimeVisitorsByEntrySourceListing.Entry> { o1, o2 -> o1.totalVisitor.compareTo(o2.totalVisitor) }
            }
            val orderFactor = when (sortingOrder) {
                // Unspecified sorts like Ascending. Example: totals 5, 2, 9 with Descending give a
                // factor of -1, so compare(5, 2) turns negative and the list becomes 9, 5, 2.
                SortingOrder.Unspecified, SortingOrder.Ascending -> 1
                SortingOrder.Descending -> -1
            }
            // sortedWith is stable, so entries with equal keys keep the query's order.
            data.copy(entries = data.entries.sortedWith { o1, o2 -> orderFactor * comparator.compare(o1, o2) })
        }
    }.persistentResultFlowPair {
        // Data shown still belongs to a previously selected timeframe
        timeframe.value != appliedTimeframe.value
    }

    /**
     * Returns the same flow instance as networkStatusFlow; execute runs only once, at
     * construction.
     */
    val networkStatus: SharedFlow<NetworkStatus> get() = networkStatusFlow

    fun refresh() {
        // Reloads through the data bus rather than through timeframe, so it works even when the
        // timeframe is unchanged.
        visitorsRefresher.increment()
    }

    /** A click on a column's header: sort by its attribute (SortingState's own turn of the order). */
    fun sortingVisitorsByAcquisition(attribute: EntrySourceSortingAttribute) = sortOption.toggleAttribute(attribute)

    /** Loads the visitors for the picked timeframe. */
    fun getVisitorsUseCase(timeframe: RealTimeDataTimeframe) {
        // A StateFlow ignores a value equal to its current one, so picking the same timeframe
        // again starts no query; refresh covers that case.
        this.timeframe.value = timeframe
    }
}
