/*
 * Shows promotion listings in a horizontal pager keyed by ListingTab entries. Only the page whose
 * index matches state.Q() builds the real list; every other page gets an empty full-size box. Each
 * caller-supplied per-tab value (paging items, header, empty content and the two flags) is
 * resolved with that page's tab before it goes to LazyPromotionList. The same listState object is
 * passed to whichever page renders the list.
 */
package promotion.listing

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.ui.model.ListingViewState
import feature.welmetia.filter.ListingHeader
import feature.welmetia.filter.ListingTab
import promotion.PromotionItem

@Composable
/**
 * Builds a horizontal pager with one page per listing tab. The current page shows the promotion
 * list backed by the paging items factory; every other page shows a shared placeholder.
 */
fun PromotionListPager(
    viewState: ListingViewState,
    state: PagerState,
    pagingItemsFactory: @Composable (ListingTab) -> LazyPagingItems<PromotionItem>,
    sortingOption: ListingHeader,
    selectedIndex: Int,
    actions: LazyPromotionListActions,
    modifier: Modifier = Modifier,
    pageSize: PageSize = PageSize.Fill,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    pageNestedScrollConnection: NestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
    listState: LazyListState = rememberLazyListState(),
    primaryFlag: (ListingTab) -> Boolean = { false },
    secondaryFlag: (ListingTab) -> Boolean = { false },
    header: LazyListScope.(ListingTab) -> Unit,
    empty: @Composable ColumnScope.(ListingTab, Boolean) -> Unit,
) {
    // Shown for pages other than the current one.
    val pagePlaceholder = remember { movableContentOf { Box(Modifier.fillMaxSize()) } }

    // Page keys come from ListingTab.entries[it], so the pager's page count must not exceed the
    // number of tabs. For example, with 3 tabs, a key lookup for page 3 throws
    // IndexOutOfBoundsException.
    HorizontalPager(
        state = state,
        modifier = modifier,
        pageSize = pageSize,
        beyondViewportPageCount = beyondViewportPageCount,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        key = { ListingTab.entries[it] },
        pageNestedScrollConnection = pageNestedScrollConnection,
    ) { pageIndex ->
        if (state.Q() != pageIndex) {
            // Non-matching pages skip pagingItemsFactory and the list entirely, so no paging items
            // are created for them.
            pagePlaceholder()
        } else {
            // Page order follows enum declaration order, so pageIndex 1 always shows
            // ListingTab.entries[1].
            val tab = ListingTab.entries[pageIndex]
            val pagingItems = pagingItemsFactory(tab)
            // Both flags are evaluated for this tab. The header is wrapped so that it takes no tab
            // argument, and the trailing lambda forwards its Boolean to empty together with the
            // tab.
            LazyPromotionList(
                viewState,
                pagingItems,
                listState,
                sortingOption,
                selectedIndex,
                actions,
                primaryFlag(tab),
                secondaryFlag = secondaryFlag(tab),
                header = { header(tab) },
            ) { empty(tab, it) }
        }
    }
}
