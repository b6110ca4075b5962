/*
 * Builds a coupon search screen with a search field and tab row in the top bar, a sort sheet and
 * button, and a nested NavHost that switches between a recent-search page and a paged result list.
 * The pager's current page selects which of the view model's two listings supplies the paging
 * items, sort order and list state, so every sort control acts on the visible tab. The query lives
 * in the view model's search state; SearchPageNavigationEffect is given that query together with
 * the nested controller. Back presses pop the nested graph first and fall back to the outer
 * NavController only when nothing is left to pop.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.coupon.listing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.coupon3.sortBottomSheetScreenForSearch
import app.coupon3.trackingParameter
import app.coupon.viewmodel.CouponListingViewModel
import app.tracking.compose.LocalTracker
import app.tracking.compose.ScreenViewingEffect
import analytics.track
import app.ui.component.MyShopFabAnimatedVisibility
import app.ui.rememberSortByFloatingActionButtonVisibility
import scroll.rememberIsScrolled
import app.ui.navigation.defaultEnterTransition
import app.ui.navigation.defaultExitTransition
import app.ui.navigation.defaultPopEnterTransition
import app.ui.navigation.defaultPopExitTransition
import coupon.listing.CouponListingScaffold
import coupon.listing2.ListingTab
import kotlinx.coroutines.launch
import ui.bottomsheet.ModalBottomSheet
import ui.bottomsheet.rememberModalBottomSheetState

@Composable
public fun CouponSearchListingScreen(
    navController: NavController,
    viewModel: CouponListingViewModel,
    modifier: Modifier = Modifier,
    observeListScroll: Boolean = false,
) {
    val tracker = LocalTracker.current
    ScreenViewingEffect("coupon_list/search")
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Focus is cleared before the query is forwarded, so the keyboard closes whenever a search is
    // submitted, whether from the field or from the recent-search page.
    fun search(query: String) {
        focusManager.clearFocus()
        viewModel.search(query)
    }

    // The page count equals the number of ListingTab entries, so a page index is also an index
    // into ListingTab.entries; the tab row relies on this by scrolling to tab.ordinal.
    val pagerState = rememberPagerState(pageCount = { ListingTab.entries.size })
    val currentTab = ListingTab.entries[pagerState.currentPage]

    // The when is an expression over ListingTab, so a new entry will not compile until it has a
    // branch here.
    val couponListing = when (currentTab) {
        ListingTab.SellerCoupon -> viewModel.searchState.sellerCouponListing
        ListingTab.LineSubsidizedCoupon -> viewModel.searchState.norleRaCouponListing
    }
    val searchQuery by viewModel.searchState.state.collectAsState()

    val lazyListState = couponListing.pagination
    // With observeListScroll false the scroll state is not watched, isScrolled stays false and the
    // top bar divider is always shown.
    val isScrolled = if (observeListScroll) rememberIsScrolled(lazyListState).value else false

    // Collect the sort order of the listing of the current tab
    val sortOrder by couponListing.sortingOption.collectAsState()

    // The listing flow comes from the current tab, so switching tabs collects a different paging
    // flow.
    val couponList = couponListing.listing.collectAsLazyPagingItems()

    // Bottom sheet state
    var isBottomSheetOpen by rememberSaveable { mutableStateOf(false) }

    // The flag is saveable, so an open sheet is composed again after recreation; a fresh sheet
    // state is remembered on each opening.
    if (isBottomSheetOpen) {
        val sheetState = rememberModalBottomSheetState()
        // Remembered without a key, so the name is computed once per opening and is not updated if
        // the tab changes while the sheet is open.
        val sortScreenName = remember { currentTab.sortBottomSheetScreenForSearch() }
        ScreenViewingEffect(sortScreenName)

        // Hides the sheet first and only then removes it from the composition
        fun close() {
            // The flag is cleared only after hide() returns; clearing it first would remove the
            // sheet from composition without its hide animation.
            coroutineScope.launch {
                sheetState.hide()
                isBottomSheetOpen = false
            }
        }

        BackHandler {
            tracker?.track(sortScreenName, "close")
            close()
        }

        // This callback clears the flag directly without calling hide(), unlike the back and
        // selection paths, which go through close().
        ModalBottomSheet(
            onDismissRequest = {
                tracker?.track(sortScreenName, "close")
                isBottomSheetOpen = false
            },
            sheetState = sheetState,
        ) {
            // A selection is tracked with the option's own parameters, written into the current
            // tab's sortingOption, which updates sortOrder for both sort controls, and then the
            // sheet closes.
            SortingOptionBottomSheetContent(
                modifier = Modifier.navigationBarsPadding(),
                selectedOption = sortOrder,
                onSelect = {
                    tracker?.track(sortScreenName, "sort", *it.trackingParameter())
                    couponListing.sortingOption.value = it
                    close()
                },
            )
        }
    }

    // Kept separate from navController, so moving between recent searches and results never
    // touches the outer back stack.
    val searchNavController = rememberNavController()
    val currentSearchPage by searchNavController.currentSearchPageAsState()

    SearchPageNavigationEffect(searchQuery, searchNavController)

    // Keyed on Unit, so onDispose runs once, when the screen leaves composition, and checks the
    // outer destination at that moment.
    DisposableEffect(Unit) {
        onDispose {
            // Leaving the search back to the coupon tabs resets the query
            if (navController.currentDestination?.route == "{channelId}/coupon?tab={tab}") {
                // An empty TextFieldValue clears both the text and the selection of the query.
                viewModel.searchState.state.value = TextFieldValue()
            }
        }
    }

    // navigateUp() returns false when the nested graph is at its start page, and only then is the
    // outer screen left.
    BackHandler {
        if (!searchNavController.navigateUp()) {
            navController.navigateUp()
        }
    }

    CouponListingScaffold(
        topBar = {
            val listingViewState by couponList.viewState
            SearchListingTopBar(
                showDivider = !isScrolled,
                pagingItems = couponList,
                listingViewState = listingViewState,
                statusBarContent = {},
                navigationIcon = {
                    BackButton(
                        onClick = {
                            if (!searchNavController.navigateUp()) {
                                navController.navigateUp()
                            }
                        },
                    )
                },
                actions = {
                    CouponSortingButton(
                        sortOrder = sortOrder,
                        onClick = { isBottomSheetOpen = true },
                    )
                },
                searchBar = {
                    CouponSearchField(
                        value = searchQuery,
                        onValueChange = { viewModel.searchState.state.value = it },
                        onSearch = { search(it) },
                        focusRequester = focusRequester,
                    )
                },
                tabs = {
                    ListingTabRow(
                        selectedTab = currentTab,
                        onTabSelected = { tab ->
                            coroutineScope.launch { pagerState.animateScrollToPage(tab.ordinal) }
                        },
                    )
                },
            )
        },
        modifier = modifier,
        floatingActionButton = {
            val showSortButton by rememberSortByFloatingActionButtonVisibility(lazyListState)
            MyShopFabAnimatedVisibility(
                visible = currentSearchPage == SearchPage.ResultList && showSortButton && !pagerState.isScrollInProgress,
            ) {
                // The button appears only on the result page, only when the list-state helper
                // allows it, and never while the pager is mid-scroll; it opens the same sheet as
                // the top-bar sort button.
                SortingOptionFloatingActionButton(
                    sortingOption = sortOrder,
                    onClick = { isBottomSheetOpen = true },
                )
            }
        },
        content = { pv ->
            NavHost(
                navController = searchNavController,
                startDestination = "RecentSearch",
                modifier = Modifier.padding(pv),
                enterTransition = defaultEnterTransition,
                exitTransition = defaultExitTransition,
                popEnterTransition = defaultPopEnterTransition,
                popExitTransition = defaultPopExitTransition,
            ) {
                // RecentSearch is the start destination, so the screen opens on it and back from
                // ResultList returns here.
                composable("RecentSearch") {
                    RecentSearchPage(
                        viewModel = viewModel,
                        onSearch = { search(it) },
                    )
                }
                composable("ResultList") {
                    // The pager gets the same pagerState as the tab row and the listing selection
                    // above, so swipes, tab taps and the chosen listing stay in step.
                    CouponSearchResultPager(
                        pagerState = pagerState,
                        viewModel = viewModel,
                        navController = navController,
                        modifier = Modifier,
                        onSortRequest = { isBottomSheetOpen = true },
                    )
                }
            }
        },
    )
}
