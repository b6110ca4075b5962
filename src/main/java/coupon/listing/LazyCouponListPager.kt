/*
 * Shows one coupon list per ListingTab inside a horizontal pager and passes the pager settings
 * through unchanged. Each page maps its index to a tab through ListingTab.entries and asks
 * listingState for that tab's state. It then collects the tab's paging flow, page and sorting
 * option, and derives a ListingViewState from the paged items. All of this goes to LazyCouponList,
 * along with the tab's hidden and selected flags and the caller's header and empty slots.
 */
package coupon.listing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.coupon.listing.getViewState
import coupon.listing2.ListingTab
import app.coupon.listing2.CouponListingState
import com.linecorp.renvizo.core.ui.model.ListingViewState

/**
 * Page indexes go straight into ListingTab.entries, so the page count in state must not exceed the
 * number of tabs. The default flingBehavior and pageNestedScrollConnection are built from the same
 * state. beyondBoundsPageCount is passed to the pager as beyondViewportPageCount. itemHidden is
 * composable but isItemSelected is a plain function, and both are evaluated once per page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyCouponListHorizontalPager(
    state: PagerState,
    listingState: (ListingTab) -> CouponListingState,
    actions: LazyCouponListActions,
    modifier: Modifier = Modifier,
    pageSize: PageSize = PageSize.Fill,
    beyondBoundsPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    pageNestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(
        state = state,
        orientation = Orientation.Horizontal,
    ),
    itemHidden: @Composable (ListingTab) -> Boolean = { false },
    isItemSelected: (ListingTab) -> Boolean = { false },
    header: LazyListScope.(ListingTab) -> Unit,
    empty: @Composable BoxScope.(ListingTab, Boolean) -> Unit,
) {
    // Flows are collected inside pageContent, so only composed pages collect. For example, with
    // PageSize.Fill, beyondBoundsPageCount = 1 and current page 2, only pages 1 to 3 collect their
    // tab state.
    HorizontalPager(
        state = state,
        modifier = modifier,
        pageSize = pageSize,
        beyondViewportPageCount = beyondBoundsPageCount,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        // Each page is keyed by the tab it shows
        key = { index: Int -> ListingTab.entries[index] },
        pageNestedScrollConnection = pageNestedScrollConnection,
        pageContent = { index: Int ->
            val tab = ListingTab.entries[index]
            val tabState = listingState(tab)

            val items = tabState.listing.collectAsLazyPagingItems()
            val page by tabState.page.collectAsState()
            val sortOption by tabState.sortingOption.collectAsState()
            val viewState: ListingViewState by items.getViewState()

            LazyCouponList(
                state = viewState,
                items = items,
                pagination = tabState.pagination,
                sortOption = sortOption,
                pageState = page,
                actions = actions,
                itemHidden = itemHidden(tab),
                selected = isItemSelected(tab),
                header = { header(tab) },
                empty = { selected -> empty(tab, selected) },
            )
        },
    )
}
