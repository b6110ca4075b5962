/*
 * Turns the user's sort choice, tag set and time range into coupon filter parameters, and reloads
 * a paged coupon listing whenever they change or refresh() is called. Filter changes pass through
 * filterParameters into listing, which debounces them, asks the subclass's loadListing for a
 * paging flow and a page-number flow, and emits the paging data. Page numbers from the current
 * load are copied into page by a separate job. Both flows are shared in the constructor's scope,
 * which bounds their lifetime.
 */
package app.coupon.listing2

import androidx.compose.runtime.snapshotFlow
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import app.ui.state.SnapshotStateSet
import coupon.listing2.CouponSortOrder
import coupon.listing2.FilterTag

abstract class CouponListingState(coroutineScope: CoroutineScope) {
    val sortingOption = MutableStateFlow(CouponSortOrder.default())

    val tags = SnapshotStateSet<FilterTag>()
    val timeStarted = MutableStateFlow<LocalDateTime?>(null)
    val timeEnded = MutableStateFlow<LocalDateTime?>(null)

    private val pageState = MutableStateFlow(0)
    val page = pageState.asStateFlow()
    val pagination = LazyListState()

    // Bumped by refresh() so the listing reloads with the current filters.
    private val refreshCounter = MutableStateFlow(0)

    // Collector of the page updates for the current load.
    private var pageJob: Job? = null

    /**
     * Starts eagerly with ShopCoupon, the default sort, no tags and no times, so readers get
     * parameters before any input changes. Each later change to any of the four inputs builds a
     * fresh parameter object.
     */
    val filterParameters = combine(
        sortingOption,
        snapshotFlow { tags.toImmutableSet() },
        timeStarted,
        timeEnded
    ) { sort, tag, timeStart, timeEnd ->
        CouponListingStateFactory.createFilterParameters(
            ownerType = CouponListingFilterParameters.OwnerType.ShopCoupon,
            sortingOption = sort,
            tags = tag,
            timeStarted = timeStart,
            timeEnded = timeEnd,
        )
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        CouponListingStateFactory.createFilterParameters(
            ownerType = CouponListingFilterParameters.OwnerType.ShopCoupon
        )
    )

    /**
     * The counter is combined in only to force a re-emission: filterParameters, as a StateFlow,
     * does not re-emit an equal value, so refresh() with unchanged filters still reaches the
     * loader. With the debounce, two changes 50 ms apart collapse into one load of the later
     * value. transformLatest cancels a load that is still emitting when new parameters arrive.
     */
    @OptIn(FlowPreview::class)
    val listing = combine(
        refreshCounter,
        filterParameters,
    ) { _, coupons -> coupons }.debounce(100).transformLatest { filterParameters ->
        val (pagingData, updatedPage) = loadListing(filterParameters)

        // The collector runs in coroutineScope, not in this block, so transformLatest's
        // cancellation does not reach it. Without this cancel, an old load could keep overwriting
        // page.
        pageJob?.cancel()
        pageJob = coroutineScope.launch {
            updatedPage.collect { page ->
                if (page != null) {
                    // Null values are skipped, so page keeps the last known number.
                    pageState.value = page
                }
            }
        }

        // Suspends until the paging flow completes or newer parameters cancel this block.
        emitAll(pagingData)
    }.let { it.cachedIn(coroutineScope) }

    /**
     * Each call triggers one reload, subject to the 100 ms debounce. Calls within that window
     * merge into one reload.
     */
    fun refresh() {
        refreshCounter.update { value ->
            value + 1
        }
    }

    /**
     * Returns the paging data and a flow of page numbers for the given parameters. It is called
     * once per debounced change.
     */
    abstract suspend fun loadListing(
        parameters: CouponListingFilterParameters,
    ): Pair<Flow<PagingData<CouponItem>>, Flow<Int?>>
}
