package scaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.ui.model.ListingViewState
import promotion.PromotionItem
import promotion.listing.AppBarContent

/**
 * A search listing's top bar: the search field with its back button, the listing's offline and paging-error banners, and
 * its tabs while [visible]. [appBarContent] goes above the banners.
 */
@Composable
fun ListingTopBar(
    appBarContent: @Composable () -> Unit,
    visible: Boolean,
    navigationIcon: @Composable () -> Unit,
    searchBar: @Composable () -> Unit,
    pagingItems: LazyPagingItems<PromotionItem>,
    viewState: ListingViewState,
    tabs: @Composable () -> Unit,
) = MyShopAppBar(
    title = { searchBar() },
    navigationIcon = { navigationIcon() },
    bottomContent = {
        AppBarContent({ appBarContent() }, pagingItems, viewState) { AnimatedVisibility(visible) { tabs() } }.invoke(SearchAppBarScope)
    },
)

private object SearchAppBarScope : app.ui.component.AppBarScope
