/*
 * Adds a sticky filter header to each pager page's lazy list when the header is enabled. The
 * header body is a StickyHeaderContent built from the page's tab together with the shared list
 * states, view model, tracker and navigation controller. The key "filter" identifies that header
 * item within the list.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import app.coupon.viewmodel.CouponListingViewModel
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

internal class CouponPagerContent(
    private val showFilterHeader: Boolean,
    private val viewModel: CouponListingViewModel,
    private val sellerListState: LazyListState,
    private val lineListState: LazyListState,
    private val filterEnabled: Boolean,
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
) : Lambda<Unit>(2), Function2<LazyListScope, ListingTab, Unit> {
    override fun invoke(
        content: LazyListScope,
        tab: ListingTab,
    ) {
        // When showFilterHeader is false nothing is added, so the page gets no header from this
        // lambda.
        if (showFilterHeader) {
            content.stickyHeader(
                key = "filter",
                content = composableLambdaInstance(
                    -1222162575,
                    true,
                    StickyHeaderContent(
                        viewModel,
                        tab,
                        sellerListState,
                        lineListState,
                        filterEnabled,
                        analyticsTracker,
                        navController,
                    ),
                ),
            )
        }
    }
}
