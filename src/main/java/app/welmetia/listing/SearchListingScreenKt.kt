/*
 * Builds the promotion search screen. It reads the status, count, search type and query flows from
 * the view model's searchListing and keeps a pager of listing tabs in step with the selected
 * status. It also hosts an inner NavHost that moves between the "RecentSearch" start page and
 * "ResultList", and the query drives that inner navigation in both directions. The outer
 * navController is handed to the back button, the search type button and the graph. Submitting
 * goes through search(), which stores the query, asks the view model to search and refreshes the
 * listing.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package app.welmetia.listing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.layout.systemBarsPadding
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.linecorp.renvizo.core.ui.model.ListingViewState
import component.FadeVisibility
import feature.welmetia.filter.ListingTab
import org.koin.androidx.compose.koinViewModel
import scaffold.ListingTopBar
import promotion.listing.PromotionListingScaffold
import scroll.rememberIsScrolled
import scroll.rememberShowsScrollButton
import tracking.LocalTracker
import tracking.screenViewingEffect
import transition.defaultEnterTransition
import transition.defaultExitTransition
import transition.defaultPopEnterTransition
import transition.defaultPopExitTransition
import app.welmetia.viewmodel.WelmeTiaListingViewModel

@Composable
fun SearchListingScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: WelmeTiaListingViewModel = koinViewModel(),
) {
    val tracker = LocalTracker.current
    screenViewingEffect("myshop-wow_items_promotion-search")
    val searchListing = viewModel.searchListing
    val selectedStatus by searchListing.status.collectAsState()
    val count by searchListing.count.collectAsState()
    val selectedSearchType by searchListing.searchType.collectAsState()
    val query by searchListing.query.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    // There is one page per ListingTab entry, so a page index is always a valid index into
    // ListingTab.entries and equals that tab's ordinal.
    val pagerState = rememberPagerState { ListingTab.entries.size }
    // Keep the selected status in sync with the visible page
    LaunchedEffect(pagerState.currentPage) {
        // The page writes the status, not the other way round, so swiping updates the value that
        // selectedStatus collects and that ListingTabs receives.
        searchListing.status.value = ListingTab.entries[pagerState.currentPage]
    }
    val recentSearch = searchListing.recentSearch
    val pagingItems = searchListing.listing.collectAsLazyPagingItems()
    // Keyed on load state and loaded item count, so the view state is rebuilt whenever either
    // changes, for example when a refresh finishes or an append adds items.
    val viewState by remember(pagingItems.loadState, pagingItems.itemSnapshotList.size) {
        derivedStateOf {
            ListingViewState.viewStateOf(pagingItems.loadState, pagingItems.itemSnapshotList.size)
        }
    }
    val isScrolled by rememberIsScrolled(lazyListState)
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // This controller is separate from the outer navController and only switches between the
    // search pages inside this screen's NavHost.
    val navHostController = rememberNavController(rememberBottomSheetNavigator())
    val navBackStackEntry by navHostController.currentBackStackEntryAsState()
    val currentRoute by remember(navBackStackEntry) {
        derivedStateOf {
            // Matches the route string against SearchRoute names. It is null while the back stack
            // is empty or while the route names no SearchRoute.
            SearchRoute.entries.firstOrNull { it.name == navBackStackEntry?.destination?.route }
        }
    }
    // Leave the result list once the query has been cleared
    LaunchedEffect(query) {
        // Only the inner controller is checked, so clearing the query while on the recent-search
        // page leaves navigation untouched.
        val isResultList = navHostController.currentDestination?.route == "ResultList"
        if (query.text.isEmpty() && isResultList) {
            navHostController.popBackStack()
        }
    }
    // Runs once, on first composition. A query still held in searchListing opens the results
    // directly, and launchSingleTop keeps a second "ResultList" off the stack.
    LaunchedEffect(Unit) {
        if (query.text.isNotEmpty()) {
            navHostController.navigate("ResultList") { launchSingleTop = true }
        }
    }
    DisposableEffect(Unit) {
        // The constructed object is the block's last expression and so becomes its
        // DisposableEffectResult; its dispose runs when this screen leaves composition.
        TabResetDisposableEffect(navController, viewModel)
    }
    val isActiveTab by remember(pagerState) {
        derivedStateOf { pagerState.v() == ListingTab.Active.ordinal }
    }
    PromotionListingScaffold(
        {
            val state = viewState
            // The top bar hides only when the Active tab is shown and the list is scrolled; on any
            // other tab it stays visible.
            val isTopBarVisible = !isActiveTab || !isScrolled
            ListingTopBar(
                {},
                isTopBarVisible,
                { SearchBackButton(tracker, navHostController, navController) },
                {
                    SearchBar(
                        query,
                        { searchListing.query.value = it },
                        focusRequester,
                        navHostController,
                        { search(focusManager, viewModel, it) },
                    )
                },
                pagingItems,
                state,
                {
                    ListingTabs(
                        pagingItems,
                        lazyListState,
                        currentRoute,
                        isActiveTab,
                        isScrolled,
                        pagerState,
                        selectedStatus,
                        count,
                        tracker,
                        coroutineScope,
                    )
                },
            )
        },
        modifier.systemBarsPadding(),
        {
            val showsScrollButton by rememberShowsScrollButton(lazyListState, pagingItems.itemCount)
            // The button shows only on the result list; on the recent-search page it stays hidden
            // even when showsScrollButton is true.
            FadeVisibility(currentRoute == SearchRoute.ResultList && showsScrollButton) {
                SearchTypeButton(tracker, navController, selectedSearchType)
            }
        },
    ) { paddingValues ->
        NavHost(
            navController = navHostController,
            startDestination = "RecentSearch",
            modifier = Modifier.padding(paddingValues),
            enterTransition = defaultEnterTransition,
            exitTransition = defaultExitTransition,
            popEnterTransition = defaultPopEnterTransition,
            popExitTransition = defaultPopExitTransition,
        ) {
            // The graph receives the same list state, pager state and view state instances that
            // ListingTabs uses, so the tabs and the content stay in step.
            searchListingGraph(
                viewModel,
                modifier,
                focusRequester,
                tracker,
                coroutineScope,
                focusManager,
                navHostController,
                pagerState,
                lazyListState,
                viewState,
                selectedSearchType,
                count,
                navController,
                isScrolled,
                recentSearch,
            )
        }
    }
}

/**
 * Drops focus from the search field first, then stores the submitted value in the query flow,
 * passes its text to the view model and refreshes the listing.
 */
private fun search(focusManager: FocusManager, viewModel: WelmeTiaListingViewModel, query: TextFieldValue) {
    focusManager.clearFocus()
    viewModel.searchListing.query.value = query
    viewModel.search(query.text)
    viewModel.searchListing.refresh()
}
