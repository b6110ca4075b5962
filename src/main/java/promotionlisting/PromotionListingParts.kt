package promotionlisting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ui.component.AppBarNavScope
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.ui.model.ListingViewState
import feature.welmetia.filter.ListingHeader
import feature.welmetia.filter.ListingTab
import promotion.PromotionItem
import promotion.listing.AppBarContent
import promotion.listing.LazyPromotionListActions
import promotion.listing.PromotionListPager

// The flash-sale listing's app bar and tab pager in the forms its screen calls them: the kit's bar with the listing's
// offline and paging-error banners and the tabs under it, and the listing's pager (PromotionListPager).

@Composable
fun AppBar(
    listingViewState: ListingViewState,
    showDivider: Boolean,
    pagingItems: LazyPagingItems<PromotionItem>,
    title: @Composable ColumnScope.() -> Unit,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    tabs: @Composable () -> Unit,
) = MyShopAppBar(
    title = title,
    showDivider = showDivider,
    navigationIcon = navigationIcon,
    actions = actions,
    bottomContent = { AppBarContent(null, pagingItems, listingViewState) { tabs() }.invoke(ListingAppBarScope) },
)

@Composable
fun LazyPromotionListHorizontalPager(
    listingViewState: ListingViewState,
    pagerState: PagerState,
    pagingItemsOf: @Composable (ListingTab) -> LazyPagingItems<PromotionItem>,
    sortingType: ListingHeader,
    promotionCount: Int,
    actions: LazyPromotionListActions,
    listState: LazyListState,
    hasFilter: (ListingTab) -> Boolean,
    header: LazyListScope.(ListingTab) -> Unit,
    empty: @Composable ColumnScope.(ListingTab, Boolean) -> Unit,
) = PromotionListPager(
    viewState = listingViewState,
    state = pagerState,
    pagingItemsFactory = pagingItemsOf,
    sortingOption = sortingType,
    selectedIndex = promotionCount,
    actions = actions,
    listState = listState,
    primaryFlag = hasFilter,
    header = header,
    empty = empty,
)

/** The receiver of the listing's app bar content (its slots read no member of it). */
private object ListingAppBarScope : app.ui.component.AppBarScope
