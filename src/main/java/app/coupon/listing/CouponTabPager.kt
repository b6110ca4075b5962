/*
 * Builds the sticky filter header shown at the top of a coupon listing tab inside a lazy list.
 * Content picks the seller or line-subsidized listing and list state for the given tab. It
 * collects that listing's filter parameters as Compose state and renders a filter row. The row
 * holds one button that opens the filter route, plus one toggle tag per FilterTag, which edits the
 * listing's tags. Analytics events are sent only when a tracker is supplied.
 */
package app.coupon.listing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponListingViewModel
import app.coupon3.filtersTrackingParameter
import app.coupon3.tabNameTrackingParameter
import app.ui.component.LazyFilterRow
import app.ui.component.Tag
import app.ui.component.TagColor
import app.ui.state.toggle
import coupon.listing2.FilterTag
import coupon.listing2.ListingTab
import coupon.listing2.toMainScreenListingType

class CouponTabPager(
    private val viewModel: CouponListingViewModel,
    private val sellerListState: LazyListState,
    private val lineSubsidizedListState: LazyListState,
    private val flag: State<Boolean>,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) {
    /**
     * An extension on LazyListScope, so it must be called inside a lazy list builder; it adds
     * exactly one sticky header item.
     */
    fun LazyListScope.Content(tab: ListingTab) {
        stickyHeader("filter") {
            val listing = when (tab) {
                ListingTab.SellerCoupon -> viewModel.couponListing.sellerCouponListing
                ListingTab.LineSubsidizedCoupon -> viewModel.couponListing.norleRaCouponListing
            }
            // The initial value is null, so until the flow first emits, hasFilters below stays
            // false and the filter button is drawn unselected.
            val filterParameters by listing.filterParameters.collectAsState(null)
            val selected = flag.value
            // The comparison with true turns a null filterParameters into false instead of a
            // nullable result.
            val hasFilters = filterParameters?.hasFilters(false) == true
            val tags = listing.tags
            LazyFilterRow(
                modifier = Modifier,
                state = when (tab) {
                    ListingTab.SellerCoupon -> sellerListState
                    ListingTab.LineSubsidizedCoupon -> lineSubsidizedListState
                },
                selected = selected,
            ) {
                item("filter_button") {
                    Tag(
                        onClick = {
                            if (tracker != null) AnalyticsEvents.track(
                                tracker, "coupon_list", "open_filter_options",
                                tabNameTrackingParameter(tab),
                            )
                            navController.navigate(
                                CouponRoute.CouponQueryRoute.FilterRoute(
                                    channelId = viewModel.channelId,
                                    listingType = tab.toMainScreenListingType(),
                                ).route
                            ) {
                                // This stops a second filter screen from stacking if the button is
                                // tapped again while that screen is already on top.
                                launchSingleTop = true
                            }
                        },
                        modifier = Modifier.animateItemPlacement(),
                        selected = hasFilters,
                        color = TagColor.Grey,
                        content = MainListingComposables.tagLabel,
                    )
                }
                // Every FilterTag is always shown; a tag is drawn selected only while it is in
                // the listing's tags.
                items(FilterTag.all()) { item ->
                    val enabled = item in tags
                    Tag(
                        onClick = {
                            listing.tags.toggle(item)
                            if (tracker != null) AnalyticsEvents.track(
                                tracker,
                                "coupon_list",
                                "quick_filter",
                                filtersTrackingParameter(listing.tags),
                                tabNameTrackingParameter(tab),
                            )
                        },
                        selected = enabled,
                        color = TagColor.Grey,
                    ) {
                        Text(item.getFullName())
                    }
                }
            }
        }
    }

}
