/*
 * Holds a product picker's search text, sort option, filter tags and price bounds, and turns them
 * into a paged product stream. The query text is trimmed, deduplicated and debounced. It is then
 * combined with the sort option, the selected tags and the prices into one search request. Each
 * new request fetches products and restarts a job that copies the reported page number into
 * pageNumber. The flows run in the supplied scope and start lazily on first collection.
 */
package app.coupon.picker2

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.coupon.viewmodel.createSearchRequest
import app.data.bus.RefreshableStateFlowDataBus
import app.ui.state.FilterTagSelectionState
import app.ui.state.filterSelectedItems
import app.ui.toAnnotatedText
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.product.filter.FilterTag
import app.product.filter.SortingOption
import org.joda.money.Money
import kotlinx.coroutines.flow.SharingStarted
import product.variant.CouponProduct
import vp.ProductListingFilterParameters

@OptIn(ExperimentalCoroutinesApi::class)
class ProductPickerListingState(
    coroutineScope: CoroutineScope,
    initialSearchQuery: String? = null,
    onFetchProducts: suspend (ProductListingFilterParameters) -> Pair<Flow<PagingData<CouponProduct>>, Flow<Int?>>,
    onFetchGiftGroups: suspend () -> Flow<Result<List<GiftGroup>>>,
) {
    val listingState = MutableStateFlow(SortingOption.default())
    val minPrice = MutableStateFlow<Money?>(null)
    val maxPrice = MutableStateFlow<Money?>(null)
    val filterPager = FilterTagSelectionState(
        possibleValues = FilterTag.entries,
        coroutineScope = coroutineScope,
    )
    val giftGroupPager = FilterTagSelectionState(
        possibleValues = emptyList<GiftGroup>(),
        coroutineScope = coroutineScope,
    )
    private val giftGroups = RefreshableStateFlowDataBus(
        scope = coroutineScope,
        sharingStarted = SharingStarted.Lazily,
        loader = onFetchGiftGroups,
    )

    /**
     * Seeded from the initial query, or an empty string when it is null, so the first debounced
     * value carries it.
     */
    val searchQuery = MutableStateFlow(toAnnotatedText(initialSearchQuery.orEmpty()))

    private val pageNumber = MutableStateFlow(0)
    val pageNumberFlow = pageNumber.asStateFlow()
    private var pageNumberJob: Job? = null

    /**
     * Edits that only add surrounding whitespace map to the same string and are dropped, so typing
     * "shoe " after "shoe" emits nothing new. A value passes only after 400 ms without a newer
     * one.
     */
    @OptIn(FlowPreview::class)
    val debouncedSearchQuery = searchQuery.map { it.text.trim().toString() }
        .distinctUntilChanged()
        .debounce(400L)
        .shareIn(coroutineScope, SharingStarted.Lazily)

    /**
     * combine waits until every input has a value, and the query's first value comes only after
     * the debounce. stateIn therefore seeds createSearchRequest() so readers see a request before
     * then.
     */
    val filterParameters = combine(
        flow = debouncedSearchQuery,
        flow2 = listingState,
        flow3 = filterPager.itemsFlow.filterSelectedItems(),
        flow4 = minPrice,
        flow5 = maxPrice,
        transform = { query, listingState, filterTags, minPrice, maxPrice ->
            createSearchRequest(
                query,
                listingState,
                filterTags,
                minPrice,
                maxPrice,
            )
        },
    ).stateIn(coroutineScope, SharingStarted.Lazily, createSearchRequest())

    @OptIn(ExperimentalCoroutinesApi::class)
    val products = filterParameters
        .transformLatest { params ->
            val (pagingData, resultPage) = onFetchProducts(params)
            // Track the reported page number alongside the paged data
            pageNumberJob?.cancel()
            // Launched in the outer scope so collection continues while this block suspends in
            // emitAll. Cancelling the previous job first stops a superseded request from
            // overwriting the page number.
            pageNumberJob = coroutineScope.launch {
                resultPage.collect {
                    // Nulls are ignored, so the last known page, 0 at start, stays until a number
                    // arrives.
                    if (it != null) pageNumber.value = it
                }
            }
            // transformLatest cancels this emission when the parameters change, and cachedIn keeps
            // the paging data in the scope for repeat collectors.
            emitAll(pagingData)
        }.cachedIn(coroutineScope)

}
