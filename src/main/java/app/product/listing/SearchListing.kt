/*
 * Search screen that reads the query, sort tags, page count and paged results from the view
 * model's searchListingState. It moves an inner nav controller between its start destination and
 * "ResultList". Three effects keep that route in step with the query: one pops the result list
 * when the text empties, one opens it on first composition if text already exists, and one clears
 * the query on disposal when the outer controller is at ProductRoute2.Main. A non-blank search
 * submission runs applyQueryUpdate before navigating to the results. Focusing the field navigates
 * back up.
 */
package app.product.listing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.linecorp.renvizo.core.ui.model.ListingViewState
import product.listing.ui.MyShopFabAnimatedVisibility
import product.listing2.ListingType
import app.route2.ProductRoute2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import product.listing.ui.ProductListingScaffold
import product.listing.ProductListingViewModel

/**
 * The listState default is remembered here, and the same instance goes to both the FAB and the
 * content, so the two share one scroll position.
 */
@Composable
fun SearchListing(
    navController: NavController,
    viewModel: ProductListingViewModel,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val coroutineScope = rememberCoroutineScope()
    // This fixed type is passed to the actions, the FAB and the content, so all three treat this
    // screen as search results.
    val searchType = ListingType.SearchResult
    val totalCount by viewModel.searchListingState.pageCount.collectAsState()
    val tags by viewModel.searchListingState.sortState.collectAsState()
    val searchQuery by viewModel.searchListingState.queryState.collectAsState()
    val searchItems = viewModel.searchListingState.listing.collectAsLazyPagingItems()
    val focusRequester = remember { FocusRequester() }
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The inner controller is built on bottomSheetNavigator, the same instance given to
    // ModalBottomSheetLayout below, so its sheet destinations render inside that layout.
    val innerNavController = rememberNavController(bottomSheetNavigator)
    val focusManager = LocalFocusManager.current

    // Effects

    // Handle back navigation when query is empty
    LaunchedEffect(searchQuery) {
        // This reads the destination once, when the effect runs. For example, clearing the text
        // while "ResultList" is showing pops back to the search input.
        val isResultList = innerNavController.currentDestination?.route == "ResultList"
        if (searchQuery.text.isEmpty() && isResultList) {
            innerNavController.popBackStack()
        }
    }

    // Navigate to result list if query exists
    LaunchedEffect(Unit) {
        // The Unit key runs this only when the screen enters composition. A query kept from an
        // earlier visit reopens the results, and launchSingleTop stops a duplicate entry if
        // "ResultList" is already on top.
        if (searchQuery.text.isNotEmpty()) {
            innerNavController.navigate("ResultList") {
                launchSingleTop = true
            }
        }
    }

    // Clear the query when leaving for the reset route
    DisposableEffect(Unit) {
        onDispose {
            // onDispose checks the outer controller's destination at the moment of leaving. Only
            // the Main route empties the query; any other route keeps it, so the effect above
            // reopens the results on return.
            val isResetRoute = navController.currentDestination?.route == ProductRoute2.Main.route
            if (isResetRoute) {
                viewModel.searchListingState.queryState.value = TextFieldValue()
            }
        }
    }

    // The derived state reads only loadState. The snapshot size key builds a fresh derived state
    // whenever the item count changes.
    val currentViewState by remember(searchItems.loadState, searchItems.itemSnapshotList.size) {
        derivedStateOf { ListingViewState.searchViewStateOf(searchItems.loadState) }
    }

    val currentBackStackEntry by innerNavController.currentBackStackEntryAsState()
    // This value comes from observed back stack state, so it recomposes the actions and FAB
    // visibility on every inner navigation.
    val isResultList = currentBackStackEntry?.destination?.route == "ResultList"

    // Scaffold for listing screen
    ProductListingScaffold(
        {
            AppBar(
                currentViewState,
                searchItems,
                {},
                navigationIcon = {
                    BackButton(
                        onClick = {
                            if (viewModel.searchMode.isEnabled()) {
                                // When search mode is enabled, back resets the listing. Otherwise
                                // it pops the inner stack, and only when that returns false does
                                // it pop the outer controller.
                                viewModel.resetListing()
                            } else if (!innerNavController.popBackStack()) {
                                navController.popBackStack()
                            }
                        },
                    )
                },
                searchBar = {
                    SearchTextField(
                        value = searchQuery,
                        onValueChange = {
                            viewModel.searchListingState.queryState.value = it
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (it.isFocused) {
                                    // Gaining focus leaves the result list, so typing always
                                    // happens on the search input destination.
                                    innerNavController.navigateUp()
                                }
                            },
                        keyboardActions = KeyboardActions(
                            onSearch = {
                                if (!searchQuery.text.isBlank()) {
                                    // Blank or whitespace-only text is ignored. The query is
                                    // stored and recorded before navigation, so the results open
                                    // with the new query already set.
                                    applyQueryUpdate(
                                        focusManager = focusManager,
                                        viewModel = viewModel,
                                        query = searchQuery,
                                    )
                                    innerNavController.navigate("ResultList") {
                                        launchSingleTop = true
                                    }
                                }
                            },
                        ),
                        trailingIcon = {
                            ClearButton(
                                onClear = {
                                    viewModel.searchListingState.queryState.value = TextFieldValue()
                                },
                                onClick = {},
                            )
                        },
                    )
                },
                actions = {
                    SearchListingActions(
                        isResultList,
                        viewModel,
                        navController,
                        searchType,
                    )
                },
                bottomContent = {
                    ChannelSubtitle(viewModel)
                },
            )
        },
        modifier,
        {
            // The FAB shows only on the result list while the view state is List or Loading; every
            // other state hides it.
            MyShopFabAnimatedVisibility(
                (currentViewState == ListingViewState.List || currentViewState == ListingViewState.Loading) && isResultList,
            ) {
                SearchListingFab(
                    viewModel,
                    searchItems,
                    listState,
                    navController,
                    searchType,
                    tags,
                )
            }
        },
    ) {
        // The scaffold's content padding is applied here, so the sheet layout and its content sit
        // inside the app bar and FAB areas.
        ModalBottomSheetLayout(
            bottomSheetNavigator,
            modifier = Modifier.padding(it),
        ) {
            // The returned content is invoked with the current composer and 0. Tags, count and
            // view state are wrapped in updated State holders, so the content reads their latest
            // values.
            SearchListingContent(
                innerNavController,
                viewModel,
                modifier,
                focusRequester,
                coroutineScope,
                focusManager,
                listState,
                searchItems,
                navController,
                searchType,
                rememberUpdatedState(tags),
                rememberUpdatedState(totalCount),
                rememberUpdatedState(currentViewState),
            )(currentComposer, 0)
        }
    }
}

/**
 * The order of steps matters: clearing focus first means the field's focus listener sees a loss of
 * focus, not a gain, so it does not navigate up.
 */
private fun applyQueryUpdate(
    focusManager: FocusManager,
    viewModel: ProductListingViewModel,
    query: TextFieldValue,
) {
    focusManager.clearFocus()
    viewModel.searchListingState.queryState.value = query
    // The raw text is pushed into recent searches, so repeated submissions of the same query are
    // each passed on.
    viewModel.pushToRecentSearch(query.text)
    // Every accepted submission increments the page count once.
    viewModel.searchListingState.incrementPageCount()
}
