/*
 * Shows the floating sort button labelled with the current sort order, which may be null. A click
 * logs an open-sort event carrying the button location and tab. It then sets sheetState to true,
 * the flag the caller reads to show the sort options.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.track
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coupon3.tabNameTrackingParameter
import coupon.listing2.CouponSortOrder
import coupon.listing2.ListingTab

/**
 * 排序按鈕組件
 */
@Composable
internal fun SortButtonContent(
    sortState: State<CouponSortOrder?>,
    tracker: AnalyticsTracker?,
    selectedTab: ListingTab,
    sheetState: MutableState<Boolean>
) {
    SortingOptionFloatingActionButton(
        sortingOption = sortState.value,
        onClick = {
            tracker?.track(
                screenName = "coupon_list/search",
                eventName = "open_sort_options",
                "button_location" to "floating_button",
                selectedTab.tabNameTrackingParameter()
            )
            sheetState.value = true
        }
    )
}
