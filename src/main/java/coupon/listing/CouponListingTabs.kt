/*
 * Draws a scrollable tab row with one tab per ListingTab entry, in entry order. The row's
 * indicator follows the given tab, while each tab's selected flag follows the pager's settled
 * page.
 */
package coupon.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coupon.listing2.ListingTab
import app.ui.component.ScrollableTabRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text

@Composable
internal fun CouponListingTabRow(
    tab: ListingTab,
    pagerState: PagerState,
    onClick: (Int, ListingTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The indicator can move ahead of the pager here, since it tracks the tab argument and not the
    // current page.
    val tabIndex = ListingTab.entries.indexOf(tab)
    ScrollableTabRow(
        selectedTabIndex = tabIndex,
        modifier = modifier,
    ) {
        ListingTab.entries.forEachIndexed { idx, it ->
            Tab(
                // A tab only shows as selected once the pager has settled on it
                selected = pagerState.currentPage == idx && !pagerState.isScrollInProgress,
                onClick = { onClick(idx, it) },
            ) {
                Text(it.getFullName())
            }
        }
    }
}
