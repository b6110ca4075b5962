/*
 * Shows a search screen for the stock listing, with a nested NavHost that switches between a
 * recent-search list and a paged result list. The query, count, sorting option, filter tags and
 * paging items all come from viewModel.searchListing, and writing the query state there recomposes
 * the screen. Effects keep the nested destination in step with the query: an existing query opens
 * the results on entry, and clearing it returns to recent searches. Each search entry point except
 * the clear button calls updateSearchQuery and then navigates to ResultList. Back presses pop the
 * nested stack first and fall back to the outer navController.
 */
package app.inventory.nav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.inventory.R
import app.inventory.listing.FilterTagRow
import app.inventory.listing.InventoryListingScaffold
import app.inventory.listing.LazyInventoryList
import app.inventory.state.ListingUiState
import app.inventory.tracking.filterTrackingParam
import app.inventory2.ListingMode
import app.navigation.navEnterTransition
import app.navigation.navExitTransition
import app.navigation.navPopEnterTransition
import app.navigation.navPopExitTransition
import app.res.ext.RecentSearchListContent
import app.tracking.Tracker
import app.tracking.clickEvent
import app.tracking.compose.LocalTracker
import app.tracking.compose.TrackScreenView
import app.inventory.nav.SearchToolbarTextField
import app.ui.components.ToolbarIconButton
import inventory.editor2.InventoryListingViewModel
import inventory.screen.EditorRoute
import inventory.screen.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The view model is resolved through Koin by default, and the list state can be passed in so the
 * caller keeps the scroll position.
 */
@Composable
fun SearchListing(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: InventoryListingViewModel = koinViewModel(),
    listState: LazyListState = rememberLazyListState()
) {
    val hapticFeedback = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    // The query is a TextFieldValue, so text, cursor and selection all live in the view model and
    // every write to query.value recomposes the field.
    val searchQuery by viewModel.searchListing.query.collectAsState()
    val countValue by viewModel.searchListing.count.collectAsState()
    val sortingOption by viewModel.searchListing.sortingOption.collectAsState()
    // The same paging items feed both the app bar state and the result list, so both reflect one
    // load.
    val pagingItems = viewModel.searchListing.items.collectAsLazyPagingItems()
    val tracker = LocalTracker.current
    TrackScreenView("myshop-stock_manager-search")
    val focusRequester = remember { FocusRequester() }
    // This controller holds only RecentSearch and ResultList; the outer navController handles the
    // sort sheet, the editor and leaving the screen.
    val searchNavController = rememberNavController()
    val filterTags = viewModel.searchListing.filterTags
    val focusManager = LocalFocusManager.current

    // Open the result list right away when a query is already entered
    LaunchedEffect(Unit) {
        // Runs once on first composition; launchSingleTop stops a second ResultList entry from
        // being stacked if it is already on top.
        if (searchQuery.text.length > 0) {
            searchNavController.navigate("ResultList") { launchSingleTop = true }
        }
    }

    // Go back to the recent searches once the query is cleared
    LaunchedEffect(searchQuery) {
        // Keyed on the query, so it reruns on every edit, but it pops only while ResultList is
        // current. For example, going from "abc" on the results to "" pops back to RecentSearch,
        // while typing on RecentSearch does nothing.
        val route = searchNavController.currentDestination?.route
        if (searchQuery.text.length == 0 && route == "ResultList") {
            searchNavController.popBackStack()
        }
    }

    // Reset the query when leaving for the main listing
    DisposableEffect(Unit) {
        onDispose {
            // The outer destination is read at disposal time, so the query is reset only when the
            // screen goes away with the main route current; any other destination keeps the query.
            if (navController.currentDestination?.route == Route.Main.route) {
                viewModel.searchListing.query.value = TextFieldValue()
            }
        }
    }

    // Rebuilt whenever loadState changes, because remember is keyed on it.
    val listingState by remember(pagingItems.loadState) {
        derivedStateOf { ListingUiState.from(pagingItems.loadState) }
    }
    val backStackEntry by searchNavController.currentBackStackEntryAsState()
    // Read from the back stack state, so the filter row and the sort bar recompose when the nested
    // destination changes.
    val isResultList = backStackEntry?.destination?.route == "ResultList"

    InventoryListingScaffold(
        appBar = {
            ListingAppBar(
                listingState = listingState,
                pagingItems = pagingItems,
                header = {},
                navigationIcon = {
                    BackNavigationIcon(onClick = {
                        tracker.trackEvent("back")
                        if (!searchNavController.popBackStack()) {
                            // popBackStack returns false when only the start destination is left,
                            // so back then leaves the whole screen through the outer controller.
                            navController.popBackStack()
                        }
                    })
                },
                actions = {
                    ToolbarIconButton(
                        painterResource(R.drawable.ic_sort),
                        onClick = {
                            tracker.trackEvent("open_sort_bottomsheet_from_nav")
                            navController.navigate(Route.SortingOrderBottomSheet(ListingMode.SearchResult).route)
                        }
                    ) {}
                },
                title = {
                    SearchToolbarTextField(
                        value = searchQuery,
                        onValueChange = { viewModel.searchListing.query.value = it },
                        modifier = Modifier
                            .fillTitle()
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // Focusing the field brings back the recent searches
                                if (it.isFocused && searchNavController.currentDestination?.route == "ResultList") {
                                    // Focusing the field while results are shown pops back to
                                    // recent searches, so the keyboard and the suggestion list
                                    // appear together.
                                    searchNavController.popBackStack()
                                }
                            },
                        placeholder = {},
                        keyboardActions = KeyboardActions(onSearch = {
                            if (!searchQuery.text.isBlank()) {
                                // Blank or whitespace-only queries are ignored, so no empty search
                                // is saved or shown.
                                updateSearchQuery(focusManager, viewModel, searchQuery)
                                searchNavController.navigate("ResultList") { launchSingleTop = true }
                            }
                        })
                    ) {
                        // Switches between the clear button and the search button depending on
                        // whether the text is blank.
                        AnimatedContent(targetState = !searchQuery.text.isBlank(), label = "Clear text") { hasText ->
                            if (hasText) {
                                // Clearing the query also triggers the query-keyed effect above,
                                // which pops back from ResultList.
                                ClearButton(onClick = {
                                    viewModel.searchListing.query.value = TextFieldValue()
                                })
                            } else {
                                SearchButton(onClick = {
                                    if (!searchQuery.text.isBlank()) {
                                        updateSearchQuery(focusManager, viewModel, searchQuery)
                                        coroutineScope.launch {
                                            // Navigation runs in a coroutine 50 ms later, after
                                            // updateSearchQuery has already cleared focus and
                                            // refreshed the list.
                                            delay(50L)
                                            searchNavController.navigate("ResultList") { launchSingleTop = true }
                                        }
                                    }
                                })
                            }
                        }
                    }
                },
                bottomContent = {
                    AnimatedVisibility(visible = isResultList) {
                        // Shown only on ResultList; the click sends a tracking event whose
                        // parameter is built from the current filter tags.
                        FilterTagRow(
                            modifier = Modifier.fillMaxWidth(),
                            filterTags = filterTags,
                            onClick = {
                                tracker.trackEvent("filter_product", filterTrackingParam(filterTags))
                            }
                        )
                    }
                }
            )
        },
        modifier = modifier,
        sortBar = {
            SortBar(
                pagingItems,
                listState,
                sortingOption,
                onSortClick = {
                    tracker.trackEvent("open_sort_bottomsheet")
                    navController.navigate(Route.SortingOrderBottomSheet(ListingMode.SearchResult).route)
                },
                isVisible = isResultList
            )
        }
    ) { paddingValues ->
        NavHost(
            navController = searchNavController,
            startDestination = "RecentSearch",
            modifier = Modifier.padding(paddingValues),
            enterTransition = navEnterTransition,
            exitTransition = navExitTransition,
            popEnterTransition = navPopEnterTransition,
            popExitTransition = navPopExitTransition
        ) {
            // RecentSearch is the start destination and requests focus each time it enters
            // composition, including when it is returned to from ResultList.
            composable("RecentSearch") {
                // Starts with an empty list until the flow emits.
                val recentSearches by viewModel.recentSearches.collectAsState(initial = emptyList())
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
                RecentSearchListContent(
                    recentSearches,
                    onClearClick = {
                        tracker.trackEvent("clear_recent_search")
                        viewModel.clearRecentSearches()
                    },
                    onSearchClick = { query ->
                        tracker.trackEvent("search_recent")
                        updateSearchQuery(focusManager, viewModel, TextFieldValue(query, TextRange(query.length)))
                        searchNavController.navigate("ResultList") { launchSingleTop = true }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
            composable("ResultList") {
                // System back on the results requests focus instead of popping directly; the
                // field's focus handler then pops to RecentSearch.
                BackHandler {
                    focusRequester.requestFocus()
                }
                LazyInventoryList(
                    listingState,
                    pagingItems,
                    listState,
                    sortingOption,
                    countValue,
                    onSortClick = {
                        tracker.trackEvent("open_sort_bottomsheet_from_header")
                        navController.navigate(Route.SortingOrderBottomSheet(ListingMode.SearchResult).route)
                    },
                    onItemClick = { item ->
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        tracker.trackEvent("edit_product_stock")
                        navController.navigate(EditorRoute(item.id).route)
                    }
                )
            }
        }
    }
}

/**
 * Applies a submitted query. Focus is cleared first, so the field is not focused when ResultList
 * opens and the focus handler does not pop straight back. The raw text is saved as a recent
 * search, and refresh reloads the paged results for the new query.
 */
private fun updateSearchQuery(
    focusManager: FocusManager,
    viewModel: InventoryListingViewModel,
    query: TextFieldValue
) {
    focusManager.clearFocus()
    viewModel.searchListing.query.value = query
    viewModel.saveRecentSearch(query.text)
    viewModel.searchListing.refresh()
}

/**
 * A null tracker sends nothing; every event uses the same screen name as the TrackScreenView call,
 * with the target and optional key-value pairs passed through.
 */
private fun Tracker?.trackEvent(target: String, vararg params: Pair<String, String>) {
    this?.send(clickEvent("myshop-stock_manager-search", target, *params))
}
