package promotion.listing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.ui.model.ListingViewState
import feature.welmetia.filter.ListingHeader
import feature.welmetia.filter.ListingTab
import promotion.PromotionItem

/** The listing's pager (PromotionListPager) under the name and parameter names the search results' graph calls it by. */
@Composable
fun LazyPromotionListHorizontalPager(
    viewState: ListingViewState,
    scrollState: PagerState,
    pagingStateProvider: @Composable (ListingTab) -> LazyPagingItems<PromotionItem>,
    searchType: ListingHeader,
    searchCount: Int,
    listingActions: LazyPromotionListActions,
    lazyListState: LazyListState,
    tabEnabledState: (ListingTab) -> Boolean,
    headerContent: d0.x_2.(ListingTab) -> Unit,
    emptyContent: @Composable ColumnScope.(ListingTab, Boolean) -> Unit,
) = PromotionListPager(
    viewState = viewState,
    state = scrollState,
    pagingItemsFactory = pagingStateProvider,
    sortingOption = searchType,
    selectedIndex = searchCount,
    actions = listingActions,
    listState = lazyListState,
    primaryFlag = tabEnabledState,
    header = { tab -> headerContent(object : d0.x_2, LazyListScope by this {}, tab) },
    empty = emptyContent,
)
