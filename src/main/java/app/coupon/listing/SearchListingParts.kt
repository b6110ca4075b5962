/*
 * Supplies the search screen's composable pieces and its two-page inner navigation. The query text
 * decides which page shows: SearchPageNavigationEffect pushes ResultList once the query is
 * non-empty and pops it when the query is emptied. currentSearchPageAsState maps the current
 * back-stack route back to a SearchPage by its enum name, so the pages must be registered under
 * those names. The result pager reads each tab's listing from the view model's searchState. It
 * builds item, long-press, option, refresh and sort actions for the tab on the current page.
 */
package app.coupon.listing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.paging.compose.LazyPagingItems
import app.campaigns.StringRes
import couponres.R
import app.coupon.viewmodel.CouponListingViewModel
import app.res.ext.RecentSearchList
import app.tracking.compose.LocalTracker
import app.ui.component.AppBarNavScope
import app.ui.component.MyShopAppBar
import app.ui.component.SearchToolbarTextField
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.ui.model.ListingViewState
import coupon.listing.LazyCouponListActions
import coupon.listing.LazyCouponListHorizontalPager
import coupon.listing.ScaffoldTopBarScope
import coupon.listing2.CouponSortOrder
import coupon.listing2.ListingTab

// The search screen's pieces (CouponSearchListingScreen): its app bar, tabs, search field, recent searches and the
// found coupons' pager, and the inner graph's two pages.

/** The inner graph's pages: the recent searches, and the coupons found for the query. */
enum class SearchPage { RecentSearch, ResultList }

/**
 * Gives null while there is no back-stack entry or its route matches no SearchPage name. The
 * derived state reads entry.value, so it updates whenever the back stack's current entry changes.
 */
@Composable
fun NavController.currentSearchPageAsState(): State<SearchPage?> {
    val entry = currentBackStackEntryAsState()
    return remember(entry) { derivedStateOf { SearchPage.entries.firstOrNull { it.name == entry.value?.destination?.route } } }
}

/** A query shows the found coupons; an emptied query goes back to the recent searches. */
@Composable
fun SearchPageNavigationEffect(query: TextFieldValue, navController: NavHostController) {
    // The effect is keyed on emptiness, not on the text, so only a switch between empty and
    // non-empty relaunches it. For example, typing "a" then "ab" navigates once.
    val empty = query.text.isEmpty()
    LaunchedEffect(empty) {
        if (!empty) {
            // launchSingleTop keeps a second ResultList from stacking when ResultList is already
            // on top.
            navController.navigate(SearchPage.ResultList.name) { launchSingleTop = true }
        } else if (navController.currentDestination?.route == SearchPage.ResultList.name) {
            // Pops only while ResultList is the current destination, so an empty query on the
            // recent-searches page leaves the back stack as it is.
            navController.popBackStack()
        }
    }
}

/**
 * Stacks the status bar content, the app bar with the search field as its title, and the tabs as
 * the top bar's leading content. The paging items and view state pass straight through to the
 * scaffold's app bar.
 */
@Composable
internal fun SearchListingTopBar(
    showDivider: Boolean,
    pagingItems: LazyPagingItems<*>,
    listingViewState: ListingViewState,
    statusBarContent: @Composable () -> Unit,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    searchBar: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
) = ScaffoldTopBarScope.AppBar(
    leadingContent = {
        statusBarContent()
        MyShopAppBar(title = { searchBar() }, showDivider = showDivider, navigationIcon = navigationIcon, actions = actions)
        tabs()
    },
    controller = pagingItems,
    state = listingViewState,
)

/**
 * The selected index is the tab's ordinal, which matches its position because the row draws
 * ListingTab.entries in declaration order.
 */
@Composable
internal fun ListingTabRow(selectedTab: ListingTab, onTabSelected: (ListingTab) -> Unit) =
    ScrollableTabRow(selectedTabIndex = selectedTab.ordinal) {
        ListingTab.entries.forEach { tab ->
            Tab(selected = tab == selectedTab, onClick = { onTabSelected(tab) }) { Text(tab.getFullName()) }
        }
    }

/**
 * The keyboard's search action sends the text of the value this field was last composed with.
 */
@Composable
internal fun CouponSearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    focusRequester: FocusRequester,
) = SearchToolbarTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = Modifier.focusRequester(focusRequester),
    placeholder = { Text(stringResource(StringRes.searchTitle)) },
    keyboardActions = KeyboardActions(onSearch = { onSearch(value.text) }),
)

/** The app bar's sort button, described by the sort order it would change. */
@Composable
internal fun CouponSortingButton(sortOrder: CouponSortOrder?, onClick: () -> Unit) =
    IconButton(onClick = onClick) {
        // Without a sort order, the description falls back to the default sorting label.
        Icon(Icons.Filled.Menu, contentDescription = sortOrder?.fullName ?: stringResource(R.string.sorting_option_default))
    }

@Composable
internal fun RecentSearchPage(viewModel: CouponListingViewModel, onSearch: (String) -> Unit) {
    // Each emission of the view model's recent searches recomposes the list; clearing an entry
    // goes back through the view model.
    val recentSearches by viewModel.recentSearches.collectAsState()
    RecentSearchList(recentSearches, viewModel::clearRecentSearch, onSearch, Modifier.fillMaxSize())
}

/** The coupons found in each tab, as the listing's pager shows them. */
@Composable
internal fun CouponSearchResultPager(
    pagerState: PagerState,
    viewModel: CouponListingViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
    onSortRequest: () -> Unit,
) {
    val tracker = LocalTracker.current
    // The tab is looked up by the pager's current page index, so the pages must follow
    // ListingTab.entries order. The item, long-press and option actions below carry this tab, and
    // a page change rebuilds them with the new one.
    val tab = ListingTab.entries[pagerState.currentPage]
    LazyCouponListHorizontalPager(
        state = pagerState,
        listingState = {
            when (it) {
                // The when has no else branch, so a new ListingTab entry won't compile until it is
                // mapped to a searchState listing here.
                ListingTab.SellerCoupon -> viewModel.searchState.sellerCouponListing
                ListingTab.LineSubsidizedCoupon -> viewModel.searchState.norleRaCouponListing
            }
        },
        actions = LazyCouponListActions(
            onItemClick = CouponItemClickAction(tracker, tab, navController, viewModel),
            onItemLongClick = object : LazyCouponListActions.ItemOptionFactory {
                // Each call makes a new action that carries the item it was asked for, along with
                // the tracker, tab and controller.
                override fun optionClickFor(item: CouponItem): () -> Unit = MoreMenuClickAction(tracker, tab, navController, viewModel, item)
            },
            onItemOptionClick = object : LazyCouponListActions.ItemOptionFactory {
                // The option button builds a MoreMenuTapAction, a separate type from the
                // long-press MoreMenuClickAction, from the same inputs.
                override fun optionClickFor(item: CouponItem): () -> Unit = MoreMenuTapAction(tracker, tab, navController, viewModel, item)
            },
            onPullRefresh = PullRefreshAction(tracker),
            onSortBottomSheetRequest = onSortRequest,
        ),
        modifier = modifier,
        header = CouponPagerContent(true, viewModel, rememberLazyListState(), rememberLazyListState(), true, tracker, navController),
        empty = { _, _ -> Text(stringResource(StringRes.searchEmptyMessage)) },
    )
}
