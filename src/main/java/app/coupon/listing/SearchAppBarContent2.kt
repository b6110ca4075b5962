/*
 * Supplies extra search app bar content as a composable ColumnScope lambda, showing an animated
 * tab row only on the search result list. Selecting a tab logs the tab's route as the event name,
 * then scrolls the shared pager to that tab's index in a coroutine.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.track
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.coupon3.tabRoute
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.oaplus.core.model.coupon.CouponItem
import coupon.listing.CouponListingTabRow
import coupon.listing2.ListingTab
import feature.search.SearchSubPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchAppBarContent2(
    private val items: LazyPagingItems<CouponItem>,
    private val showFab: Boolean,
    private val searchMode: State<SearchSubPage?>,
    private val tab: ListingTab,
    private val pagerState: PagerState,
    private val tracker: AnalyticsTracker?,
    private val scope: CoroutineScope
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(appBarScope: ColumnScope) {
        // Bringing the received ColumnScope into scope makes the ColumnScope overload of
        // AnimatedVisibility resolve.
        with(appBarScope) {
            // The tab row is only shown on the result list when it is empty or the sort button is hidden
            val showTabs = when (searchMode.value) {
                // Example: with 0 items the tabs show even while showFab is true; with 20 items
                // they show only when showFab is false.
                SearchSubPage.ResultList -> items.itemCount == 0 || !showFab
                else -> false
            }
            AnimatedVisibility(visible = showTabs) {
                CouponListingTabRow(
                    selectedTab = tab,
                    pagerState = pagerState,
                    onTabSelected = { index, selectedTab ->
                        val route = selectedTab.tabRoute()
                        tracker?.track(
                            screenName = "coupon_list/search",
                            eventName = route
                        )
                        scope.launch {
                            // The scroll is a suspending animation, so it runs in the passed scope
                            // rather than inside the click callback.
                            pagerState.animateScrollToPage(index)
                        }
                    }
                )
            }
        }
    }
}
