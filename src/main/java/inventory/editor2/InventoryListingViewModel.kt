/*
 * Drives an inventory list screen with two paged listings, one without a text query and one for
 * search results, plus a list of recent searches. Both listings extend State: a sorting option and
 * a filter tag selection are combined, debounced for 100 ms, and each new pair starts a fresh call
 * to the list use case. That call returns paging data, which is cached in the given scope, and a
 * page index flow. The page index is copied into the shared pageIndex by one collector job, which
 * each new query replaces. Recent searches are read, added and refreshed through channel use cases
 * keyed by one fixed feature type.
 */
package inventory.editor2

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.inventory.usecase.GetInventoryListUseCase
import app.inventory2.InventoryItem
import app.inventory2.InventoryListingFilterParameters
import app.inventory2.ListingMode
import app.proto.FeatureType
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import app.ui.state.FilterTagSelectionState
import com.linecorp.renvizo.feature.inventory.model.FilterTag
import com.linecorp.renvizo.feature.inventory.model.SortingOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class InventoryListingViewModel(
    getInventoryListUseCase: GetInventoryListUseCase,
    getChannelTagsUseCase: ChannelTagsUseCase,
    private val searchChannelUseCase: SearchChannelUseCase,
    private val refreshChannelUseCase: RefreshChannelUseCase,
    private val tracker: AnalyticsTracker
) : ViewModel() {
    /**
     * Uses the same key as clearRecentSearch and pushToRecentSearch, so all three act on one
     * channel.
     */
    val recentSearches: Flow<List<String>> = getChannelTagsUseCase.fetchChannelTags(recentSearchType)

    /**
     * Built on viewModelScope, so its flows, cached paging data and page index collector end when
     * the view model is cleared.
     */
    val mainListing: State.MainListing = State.MainListing(useCase = getInventoryListUseCase, viewModelScope)
    /**
     * Starts with an empty query. The lambda logs a search event each time the search inputs' hash
     * differs from the previous one.
     */
    val searchListing: State.SearchListing =
        State.SearchListing(
            useCase = getInventoryListUseCase,
            coroutineScope = viewModelScope,
            initialSearchQuery = null,
        ) { tracker.track(AnalyticsEvent("myshop-stock_manager-search", "search")) }

    /**
     * Fire-and-forget: this returns before the refresh finishes.
     */
    fun clearRecentSearch() {
        viewModelScope.launch {
            refreshChannelUseCase.refreshChannel(recentSearchType)
        }
    }

    /**
     * Launched in viewModelScope, so the write is dropped if the view model is cleared first.
     */
    fun pushToRecentSearch(string: String) {
        viewModelScope.launch {
            searchChannelUseCase.searchChannels(recentSearchType, string)
        }
    }

    /**
     * Holds the sort and filter inputs that each listing reacts to, and the page index reported by
     * the latest query.
     */
    sealed class State(coroutineScope: CoroutineScope) {
        /**
         * A new value starts a new query once the 100 ms debounce has passed.
         */
        val sortingOptionState =
            MutableStateFlow<SortingOption>(SortingOption.default)
        val filterTags: FilterTagSelectionState<FilterTag> =
            FilterTagSelectionState(FilterTag.entries, coroutineScope)

        /**
         * Written only by the pageIndexJob collectors and exposed read-only through pageIndexFlow.
         */
        protected val pageIndex: MutableStateFlow<Int> = MutableStateFlow(0)
        /** Collector of the current query's count; a new query cancels the old one's. */
        protected var pageIndexJob: Job? = null
        val pageIndexFlow: StateFlow<Int> = pageIndex.asStateFlow()

        class MainListing(
            private val useCase: GetInventoryListUseCase,
            coroutineScope: CoroutineScope,
        ) : State(coroutineScope) {
            // combine first emits once both inputs have a value. Because of the debounce, a sort
            // change followed 50 ms later by a tag change gives one query, not two. flatMapLatest
            // drops the previous listing when a new pair arrives.
            val listing: Flow<PagingData<InventoryItem>> =
                combine(
                    sortingOptionState,
                    filterTags.itemsFlow,
                ) { sortingOption: SortingOption, filterTags ->
                    sortingOption to filterTags
                }
                    .debounce(100)
                    .flatMapLatest { (sortingOption, filterTags) ->
                        val (listing, pageIndexFlow) =useCase(
                            parameters = InventoryListingFilterParameters(
                                query = null,
                                sortingAttribute = sortingOption.attribute,
                                sortingOrder = sortingOption.order,
                                productStatuses = filterTags.toVisibilities()
                            ),
                            listingType = ListingMode.Listing
                        )
                        pageIndexJob?.cancel()
                        pageIndexJob = coroutineScope.launch {
                            // Null values are skipped, so pageIndex keeps its last number until
                            // the new query reports one.
                            pageIndexFlow.collect { it?.let { pageIndex.value = it } }
                        }
                        listing
                    }.cachedIn(coroutineScope)
        }

        /**
         * The query text is read when the pipeline runs, not observed, so typing alone starts no
         * search.
         */
        class SearchListing(
            private val useCase: GetInventoryListUseCase,
            coroutineScope: CoroutineScope,
            initialSearchQuery: String?,
            onSearchInitiated: (String) -> Unit,
        ) : State(coroutineScope) {
            /**
             * Its value is never passed on: any change only reruns the pipeline below.
             */
            private val searchPageIndex = MutableStateFlow(0)
            val queryState = MutableStateFlow(
                if (initialSearchQuery != null) TextFieldValue(initialSearchQuery) else TextFieldValue()
            )
            // Carries a hash of the current search inputs so tracking only fires when they change
            private val searchTrigger = MutableSharedFlow<Int>()

            /**
             * distinctUntilChanged skips a hash equal to the previous one, so a rerun with
             * identical inputs logs nothing. collectLatest cancels a callback that is still
             * running when a new hash arrives.
             */
            init {
                coroutineScope.launch {
                    searchTrigger.distinctUntilChanged().collectLatest { onSearchInitiated(queryState.value.text) }
                }
            }

            /**
             * Wrapping the pipeline in searchPageIndex lets nextPage rebuild it from the current
             * sort, filters and text.
             */
            val listing = searchPageIndex.flatMapLatest {
                combine(
                    sortingOptionState,
                    filterTags.itemsFlow,
                ) { sortingOption: SortingOption, filterTags ->
                    sortingOption to filterTags
                }
                    .debounce(100)
                    .flatMapLatest { (sortingOption, filterTags) ->
                        val searchText = queryState.value.text
                        // Whitespace-only text such as "  " also gives empty results and emits no
                        // trigger.
                        if (searchText.isBlank()) {
                            flowOf(PagingData.empty())
                        }
                        else {
                            // Hashes the untrimmed text. For example, "shoe" and "shoe " give
                            // different hashes and so two events, although both query "shoe".
                            searchTrigger.emit(
                                Triple(
                                    sortingOption,
                                    filterTags,
                                    searchText
                                ).hashCode()
                            )
                            val (listing, pageIndexFlow) =
                                useCase(
                                    parameters = InventoryListingFilterParameters(
                                        query = searchText.trim(),
                                        sortingAttribute = sortingOption.attribute,
                                        sortingOrder = sortingOption.order,
                                        productStatuses = filterTags.toVisibilities()
                                    ),
                                    listingType = ListingMode.SearchResult
                                )
                            // This has the same replacement rule as in MainListing.
                            pageIndexJob?.cancel()
                            pageIndexJob = coroutineScope.launch {
                                pageIndexFlow.collect { it?.let { pageIndex.value = it } }
                            }
                            listing
                        }
                    }
            }.cachedIn(coroutineScope)

            /**
             * Reruns the search with the current inputs rather than requesting a numbered page.
             */
            fun nextPage() {
                searchPageIndex.value += 1
            }
        }
    }

    companion object {
        /**
         * One key shared by reading, adding and refreshing recent searches.
         */
        private val recentSearchType = FeatureType.INVENTORY
    }
}
