/*
 * Handles a sort choice from the listing's sort sheet. It logs the choice, stores it in the
 * listing state, then asks for the sheet to be hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.logEvent
import androidx.compose.runtime.MutableState
import bottomsheet.ListingSheetState
import coupon.listing2.CouponSortOrder
import kotlinx.coroutines.CoroutineScope
import listingstate.CouponListingState
import tracking.sortTrackingParameters

internal class SortSelectionHandler(
    private val analyticsTracker: AnalyticsTracker?,
    private val channelId: String,
    private val listingState: CouponListingState,
    private val scope: CoroutineScope,
    private val sheetState: ListingSheetState,
    private val sheetVisible: MutableState<Boolean>,
) : (CouponSortOrder) -> Unit {
    override fun invoke(sortOrder: CouponSortOrder) = onSortSelected(sortOrder)

    /**
     * Logging comes first, with tracking parameters derived from the chosen order. The sort state
     * is written next, so the new order is already stored when hideSheet runs with the scope,
     * sheet state and visibility flag.
     */
    private fun onSortSelected(it: CouponSortOrder) {
        analyticsTracker?.logEvent(
            channelId = channelId,
            series = "sort",
            parameters = sortTrackingParameters(it),
        )
        listingState.sortingOption.value = it
        hideSheet(scope, sheetState, sheetVisible)
    }
}
