/*
 * Holds two paged promotion listings, a main one and a search one, plus the recent-search actions
 * for one fixed feature type. Each listing combines a refresh counter, the sort header, the
 * selected tab and the selected filter tags. It debounces them and, on each change, asks the
 * listing use case for a fresh paged flow and a count flow. The latest count is mirrored into a
 * read-only state flow. The search listing also reports each distinct search request through a
 * callback.
 */
package app.welmetia.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.proto.FeatureType
import app.promotion.GetWelmeTiaPromotionListingUseCase
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import app.ui.state.FilterTagSelectionState
import app.ui.state.filterSelectedItems
import feature.welmetia.filter.FilterTag
import feature.welmetia.filter.ListingHeader
import feature.welmetia.filter.ListingTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import promotion.ListingScope
import promotion.PromotionListingFilter

class WelmeTiaListingViewModel(
    getWelmeTiaPromotionListingUseCase: GetWelmeTiaPromotionListingUseCase,
    getRecentSearchUseCase: ChannelTagsUseCase,
    private val updateRecentSearchUseCase: SearchChannelUseCase,
    private val clearRecentSearchUseCase: RefreshChannelUseCase,
    private val eventTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Shared per-listing UI state; the scope passed in is handed to the filter tag selection
     * state.
     */
    sealed class State(coroutineScope: CoroutineScope) {
        val sortState = MutableStateFlow(ListingHeader.default())
        val items = FilterTagSelectionState(
            FilterTag.entries,
            coroutineScope,
        )
        val status: MutableStateFlow<ListingTab> = MutableStateFlow(ListingTab.Active)
        /**
         * Only subclasses write the count; the UI reads it through count.
         */
        protected val countState = MutableStateFlow(0)
        val count = countState.asStateFlow()

        class MainListing(
            private val useCase: GetWelmeTiaPromotionListingUseCase,
            private val coroutineScope: CoroutineScope,
        ) : State(coroutineScope) {

            // Its value is never read; it is bumped only so combine emits again and a new request
            // is made with unchanged filters.
            private val refreshCount = MutableStateFlow(0)
            private var countJob: Job? = null
            // Null until the first listing flow starts collecting, so the very first request never
            // drops cached data.
            private var selectedStatus: ListingTab? = null

            // Changes closer together than 100 ms collapse into one request. flatMapLatest drops
            // the previous paged flow once a newer combination arrives.
            @OptIn(ExperimentalCoroutinesApi::class)
            val listing = combine(
                refreshCount,
                sortState,
                status,
                items.selection.filterSelectedItems(),
            ) { _, sort, status, item -> Triple(sort, status, item) }
                .debounce(100)
                .flatMapLatest { (sort, status, item) ->
                    val filter = PromotionListingFilter(
                        query = null,
                        sortAttribute = sort.attribute,
                        sortOrder = sort.order,
                        null,
                        null,
                        tags = filterByTab(status, item),
                    )
                    // Cached data is dropped when the selected tab changes
                    val shouldRemove = selectedStatus?.let { it != status } == true
                    // The use case returns both the paged flow and a count flow for the same
                    // filter.
                    val (listing, count) = useCase.invoke(
                        filter = filter,
                        scope = ListingScope.Listing,
                        shouldRemove = shouldRemove,
                    )
                    // The previous count collector is cancelled so an older request cannot
                    // overwrite the count of the newest one. Null counts are skipped, leaving the
                    // last known value.
                    countJob?.cancel()
                    countJob = coroutineScope.launch { count.collect { it?.let { countState.value = it } } }
                    // The tab is recorded only when the new flow starts collecting. Switching from
                    // Active to another tab yields shouldRemove true, while re-sorting on the same
                    // tab yields false.
                    listing.onStart { selectedStatus = status }
                }
                .cachedIn(coroutineScope)

            fun refresh() {
                // Emits value + 1 from a coroutine; the new number only serves to trigger combine.
                coroutineScope.launch { refreshCount.emit(refreshCount.value + 1) }
            }
        }

        class SearchListing(
            private val useCase: GetWelmeTiaPromotionListingUseCase,
            coroutineScope: CoroutineScope,
            onSearchInitiated: (query: String) -> Unit,
        ) : State(coroutineScope) {
            private val refreshCount = MutableStateFlow(0)
            private var selectedStatus: ListingTab? = null
            val query = MutableStateFlow(TextFieldValue())
            private var countJob: Job? = null
            /**
             * Carries a hash of each request's inputs to the init collector.
             */
            private val refreshEvents = MutableSharedFlow<Int>()

            /**
             * The query is not one of the combined inputs. Typing alone makes no request; the
             * current text is read only when refresh or a sort, tab or tag change triggers one.
             */
            @OptIn(ExperimentalCoroutinesApi::class)
            val listing = combine(
                refreshCount,
                sortState,
                status,
                items.selection.filterSelectedItems(),
            ) { _, sort, status, item -> Triple(sort, status, item) }
                .debounce(100)
                .flatMapLatest { (sort, status, item) ->
                    val query = query.value.text.trim()
                    val tags = filterByTab(status, item)
                    val filter = PromotionListingFilter(
                        query = query,
                        sortAttribute = sort.attribute,
                        sortOrder = sort.order,
                        null,
                        null,
                        tags = tags,
                    )
                    // Cached data is dropped when the selected tab changes
                    val shouldRemove = selectedStatus?.let { it != status } == true
                    val (listing, count) = useCase.invoke(
                        filter = filter,
                        scope = ListingScope.SearchResult,
                        shouldRemove = shouldRemove,
                    )
                    countJob?.cancel()
                    // Same count handling as in MainListing: one live collector, null values
                    // ignored.
                    countJob = coroutineScope.launch { count.collect { it?.let { countState.value = it } } }
                    // Signals a search request to the collector started in init
                    refreshEvents.emit(
                        listOf(
                            sort,
                            query,
                            this.query,
                            tags,
                        ).hashCode()
                    )
                    // Same tab tracking as in MainListing, used for the next shouldRemove
                    // decision.
                    listing.onStart { selectedStatus = status }
                }
                .cachedIn(coroutineScope)

            /**
             * distinctUntilChanged drops repeated hashes. A refresh with the same sort, query and
             * tags therefore does not call onSearchInitiated again. collectLatest cancels a
             * callback still running when a new hash arrives.
             */
            init {
                coroutineScope.launch {
                    refreshEvents.distinctUntilChanged().collectLatest { onSearchInitiated(this@SearchListing.query.value.text) }
                }
            }

            fun refresh() {
                // Sets the state flow directly; the change re-triggers combine and, after the
                // debounce, a search with the current query text.
                refreshCount.value += 1
            }
        }

    }

    /**
     * Both listings share one use case and live in viewModelScope, so their collectors and page
     * caches end when the view model is cleared.
     */
    val mainListing = State.MainListing(getWelmeTiaPromotionListingUseCase, viewModelScope)
    /**
     * The callback ignores the query and tracks the same analytics event for every distinct
     * search.
     */
    val searchListing = State.SearchListing(
        getWelmeTiaPromotionListingUseCase,
        viewModelScope
    ) { query ->
        eventTracker.track(AnalyticsEvent.create("myshop-wow_items_promotion-search", "search"))
    }
    /**
     * Fetched once, when the view model is created, for the fixed feature type.
     */
    val recentSearches = getRecentSearchUseCase.fetchChannelTags(featureType)

    /**
     * Runs in viewModelScope and returns at once, without waiting for the clear.
     */
    fun clearRecentSearch() {
        viewModelScope.launch {
            clearRecentSearchUseCase.refreshChannel(featureType)
        }
    }

    /**
     * Runs in viewModelScope and returns at once, without waiting for the update.
     */
    fun pushToRecentSearch(string: String) {
        viewModelScope.launch {
            updateRecentSearchUseCase.searchChannels(featureType, string)
        }
    }

    companion object {
        /**
         * The one feature type used for fetching, clearing and adding recent searches.
         */
        private val featureType = FeatureType.WOW_ITEMS_PROMOTION
    }
}
