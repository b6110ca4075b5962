/*
 * Holds the state behind a channel's product listing and its search screen, building paged product
 * results from the query, sort order, filter tags and gift groups the user picks. Each
 * ListingState turns changes in its query, sort, filters or gift-group selection into one
 * ListingFilterParameters request through ProductSearchRequestFactory. It passes that request to
 * the paging factory and emits the resulting PagingData, while a side job copies the reported
 * total into pageCount. The view model also records and clears recent searches, tracks the search
 * mode, and keeps the latest variant result and a small product cache.
 */
package product.listing

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.bus.RefreshableFlowDataBus
import gifting.GetGiftGroupListUseCase
import app.domain.network.GetNetworkStatusUseCase
import app.domain.product.GetProductListingUseCase
import app.proto.FeatureType
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import app.ui.state.CappedSnapshotMap
import app.ui.state.FilterTagSelectionState
import app.ui.state.filterSelectedItems
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.product.filter.FilterTag
import app.product.filter.SearchSelectMode
import app.product.filter.SortingOption
import product.listing2.ListingFilterParameters
import product.listing2.ListingType
import product.variant.VariantResult

/**
 * Every use case call is scoped to channelId, which is wrapped in ChannelId per call. Both
 * listings share the same productListingUseCase and differ only in the ListingType they pass.
 */
class ProductListingViewModel(
    getNetworkStatusUseCase: GetNetworkStatusUseCase,
    private val productListingUseCase: GetProductListingUseCase,
    private val giftGroupListUseCase: GetGiftGroupListUseCase,
    getRecentSearchUseCase: ChannelTagsUseCase,
    private val updateRecentSearchUseCase: SearchChannelUseCase,
    private val clearRecentSearchUseCase: RefreshChannelUseCase,
    val channelId: String,
) : ViewModel() {

    companion object {
        /**
         * Feature type passed to all recent-search calls, so the stored history stays separate per
         * feature and channel.
         */
        private val productType = FeatureType.PRODUCT
    }

    private val networkStatus = getNetworkStatusUseCase()

    /**
     * Cleared by resetListing, so cached items do not outlive a reset listing.
     */
    val productCache = CappedSnapshotMap<Long, ProductListingItem>(25)

    /**
     * stateIn without a start policy suspends until the first gift-group value arrives, then
     * collects in the collection's own scope, until the next refresh or until the collector stops.
     */
    val giftGroups = RefreshableFlowDataBus {
        flow { coroutineScope { emitAll(giftGroupListUseCase(ChannelId(channelId)).stateIn(this)) } }
    }

    /**
     * Compose state, so composables that read searchMode recompose when it changes.
     */
    private val searchModeState = mutableStateOf(SearchSelectMode.Default)
    val searchMode get() = searchModeState.value

    val listingState = ListingState.MainListing(
        pagingFlowFactory = { param, type -> productListingUseCase(ChannelId(channelId), param, type) },
        coroutineScope = viewModelScope,
    )

    /**
     * Starts with no query, so its listing emits empty PagingData until a query is set and a
     * search is triggered.
     */
    val searchListingState = ListingState.SearchListing(
        pagingFlowFactory = { param, type -> productListingUseCase(ChannelId(channelId), param, type) },
        coroutineScope = viewModelScope,
        initialSearchQuery = null,
    )

    /**
     * Null until updateResult is first called; later calls replace the value.
     */
    private val mutableResult = MutableStateFlow<VariantResult?>(null)
    val result = mutableResult.asStateFlow()
    fun updateResult(result: VariantResult) {
        mutableResult.value = result
    }

    /**
     * Fetched once, when the view model is built, for this channel's product type.
     */
    val recentSearches = getRecentSearchUseCase.fetchChannelTags(productType, channelId)

    fun clearRecentSearch() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared before the call
        // finishes.
        viewModelScope.launch { clearRecentSearchUseCase.refreshChannel(productType, channelId) }
    }

    /**
     * Only the main listing's query is emptied; the search listing's query, sort and filters are
     * kept. Once the 400 ms debounce passes, the empty query issues a new main-listing request.
     */
    fun resetListing() {
        searchModeState.value = SearchSelectMode.Default
        listingState.queryState.value = TextFieldValue()
        productCache.clear()
    }

    fun selectInPlaceSearch() {
        searchModeState.value = SearchSelectMode.InPlaceSearchSelect
    }

    fun pushToRecentSearch(string: String) {
        viewModelScope.launch { updateRecentSearchUseCase.searchChannels(productType, string, channelId) }
    }

    sealed class ListingState(
        private val coroutineScope: CoroutineScope,
        initialSearchQuery: String?,
    ) {
        val sortState = MutableStateFlow(SortingOption.default())
        val filters = FilterTagSelectionState(
            possibleValues = FilterTag.entries,
            coroutineScope = coroutineScope,
        )

        val giftGroupPages = FilterTagSelectionState<GiftGroup>(
            possibleValues = emptyList(),
            coroutineScope = coroutineScope,
            allowAdhocValues = true,
        )

        /**
         * A null initialSearchQuery gives an empty TextFieldValue; otherwise the text is preset to
         * that query.
         */
        val queryState = MutableStateFlow(
            initialSearchQuery?.let {
                TextFieldValue(text = it)
            } ?: TextFieldValue()
        )

        /**
         * Protected so only the subclasses' count jobs write it; outside code reads pageCount.
         * Stays 0 until a non-null count arrives.
         */
        protected val mutablePageCount: MutableStateFlow<Int> = MutableStateFlow(0)
        val pageCount = mutablePageCount.asStateFlow()

        class MainListing(
            private val pagingFlowFactory: suspend (param: ListingFilterParameters, type: ListingType) -> Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>>,
            coroutineScope: CoroutineScope,
            initialSearchQuery: String? = null,
        ) : ListingState(coroutineScope, initialSearchQuery) {
            // A new request is built whenever the trimmed query, sort, filters or gift groups
            // change. For example, editing "shoe" to "shoe " is dropped because the trimmed text
            // is unchanged. Query edits must also pause for 400 ms before they count.
            // transformLatest cancels the previous paging flow when a new request arrives.
            // cachedIn shares one paging stream across collectors.
            @OptIn(ExperimentalCoroutinesApi::class)
            val listing = combine(
                queryState
                    .distinctUntilChangedBy { it.text.trim() }
                    .debounce(400L),
                sortState,
                filters.itemsFlow.filterSelectedItems(),
                giftGroupPages.itemsFlow.filterSelectedItems()
            ) { query, sortOption, itemTags, giftPages ->
                ProductSearchRequestFactory.createSearchRequest(query.text.trim(), sortOption, itemTags, giftPages)
            }.transformLatest { param ->
                val (flow, countFlow) = pagingFlowFactory(param, ListingType.Listing)
                // Launched in the outer scope rather than in the transform, so it must be
                // cancelled by hand. Null counts are skipped, so the last known total stays.
                val countJob = coroutineScope.launch {
                    countFlow.collect { if (it != null) mutablePageCount.value = it }
                }
                // onCompletion also runs when transformLatest cancels this flow, which stops the
                // old count job before the next request starts.
                emitAll(flow.onCompletion { countJob.cancel() })
            }.cachedIn(coroutineScope)
        }

        class SearchListing(
            private val pagingFlowFactory: suspend (param: ListingFilterParameters, type: ListingType) -> Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>>,
            coroutineScope: CoroutineScope,
            initialSearchQuery: String?,
        ) : ListingState(coroutineScope, initialSearchQuery) {
            /**
             * Refers to pageCountState, declared just below; this works because it runs only after
             * construction.
             */
            fun incrementPageCount() {
                pageCountState.value++
            }

            // Each increment re-runs the search with the current query
            private val pageCountState = MutableStateFlow(0)
            /**
             * The query is read from queryState.value rather than observed, so typing alone never
             * searches. A run happens only on incrementPageCount or a sort, filter or gift-group
             * change. The 25 ms debounce merges changes that land together into one request.
             */
            @OptIn(ExperimentalCoroutinesApi::class)
            val listing = combine(
                pageCountState,
                sortState,
                filters.itemsFlow.filterSelectedItems(),
                giftGroupPages.itemsFlow.filterSelectedItems()
            ) { _, sort, filters, giftPages ->
                ProductSearchRequestFactory.createSearchRequest(
                    query = queryState.value.text.trim(),
                    sort = sort,
                    filters = filters,
                    groupId = giftPages
                )
            }.debounce(25L).transformLatest { pagingData ->
                val result = if (pagingData.query.isNullOrBlank()) {
                    // A blank query shows an empty list without calling the factory; pageCount
                    // keeps its previous value.
                    flowOf(PagingData.empty())
                } else {
                    val (flow, countFlow) = pagingFlowFactory(pagingData, ListingType.SearchResult)
                    val countJob = coroutineScope.launch {
                        countFlow.collect { if (it != null) mutablePageCount.value = it }
                    }
                    // As in MainListing, completion or cancellation of the paging flow also stops
                    // its count job.
                    flow.onCompletion { countJob.cancel() }
                }
                emitAll(result)
            }.cachedIn(coroutineScope)
        }
    }
}
