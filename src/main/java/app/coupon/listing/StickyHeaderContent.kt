/*
 * Composes the sticky filter header for one listing tab. It picks that tab's listing state from
 * the view model's search state, along with the matching list state. It collects the filter
 * parameters as Compose state to decide hasFilters, then passes everything to LazyFilterRow, whose
 * row content is a FilterRowContent. The open action is an OpenFilterAction built from the
 * tracker, tab, navigation controller and view model.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.coupon.viewmodel.CouponListingViewModel
import app.ui.component.LazyFilterRow
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

internal class StickyHeaderContent(
    private val viewModel: CouponListingViewModel,
    private val currentTab: ListingTab,
    private val sellerListState: LazyListState,
    private val lineListState: LazyListState,
    private val filterEnabled: Boolean,
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        composable: LazyItemScope,
        key: Composer,
        composer: Int,
    ) {
        // Uses the same skip rule as the chip label: a changed mask of 16 skips when the composer
        // is skipping.
        if (((composer and 0x51) == 16) && key.skipping) {
            key.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1222162575,
                    composer,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchListingScreen.kt:387)",
                )
            }
            val state = viewModel.searchState
            // Both when blocks cover each tab value, so the listing state and the list state
            // always belong to the same tab. Seller coupons use sellerListState, and the other tab
            // uses lineListState.
            val listingState =
                when (currentTab) {
                    ListingTab.SellerCoupon -> state.sellerCouponListing
                    ListingTab.LineSubsidizedCoupon -> state.norleRaCouponListing
                }
            // Collecting the filter parameters as state means a new value recomposes the header
            // and recomputes hasFilters.
            val filterState = listingState.filterParameters.collectAsState(null, key, 8, 1)
            val selectedFilters = listingState.tags
            val hasFilters = filterState.value.hasFilters(false)
            val listState =
                when (currentTab) {
                    ListingTab.SellerCoupon -> sellerListState
                    ListingTab.LineSubsidizedCoupon -> lineListState
                }
            // A new OpenFilterAction is created on each composition of the header rather than
            // remembered.
            val openFilterAction = OpenFilterAction(analyticsTracker, currentTab, navController, viewModel)
            key.startReplaceGroup(1079169878)
            key.call { LazyFilterRow(
                Modifier,
                listState,
                null,
                filterEnabled,
                false,
                false,
                false,
                FilterRowContent(
                    openFilterAction,
                    hasFilters,
                    selectedFilters,
                    listingState,
                    analyticsTracker,
                    currentTab,
                ),
                key,
                0,
                116,
            ) }
            key.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
