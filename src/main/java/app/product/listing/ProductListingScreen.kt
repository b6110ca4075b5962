package app.product.listing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems

import com.linecorp.renvizo.core.ui.model.ListingViewState

import components.ProductListingActions
import components.ProductListingBottomBar
import app.product.listing.ProductListingContent
import product.listing.ui.ProductListingScaffold
import components.ProductListingTopBar
import components.ProductSearchBar

import input.isCreateShortcut
import input.isSearchShortcut

import kotlinx.coroutines.launch

import route.ProductRoutes

import screen.ProductScreen

import product.listing.ProductListingViewModel

@Composable
fun ProductListingScreen(
    viewModel: ProductListingViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    val context = LocalContext.current
    // The same screen value goes to both bars and to the create route from the create action.
    val category = ProductScreen.Listing

    val dataState = viewModel.streams.pagingData.collectAsLazyPagingItems()

    val countState by viewModel.streams.totalCount.collectAsState()

    // Keyed on the load state and snapshot size, so the view state is rebuilt whenever either
    // changes.
    val viewState by remember(dataState.loadState, dataState.itemSnapshotList.size) {
        derivedStateOf {
            ListingViewState.viewStateOf(
                loadState = dataState.loadState,
                itemCount = dataState.itemSnapshotList.size,
            )
        }
    }

    val dialogState by viewModel.streams.filter.collectAsState()

    val focusRequester = remember { FocusRequester() }

    // Requests focus once on first composition so the key handler gets events without the user
    // tapping the screen first.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Back is only intercepted while selecting. Focus is requested again afterwards so the
    // keyboard shortcuts keep working.
    BackHandler(enabled = viewModel.uiState.isSelecting) {
        viewModel.exitSelection()
        focusRequester.requestFocus()
    }

    val pendingActionState by viewModel.streams.searchQuery.collectAsState()

    // Focus target of the search field, separate from the screen's own focus
    val searchFocusRequester = remember { FocusRequester() }

    val coroutineScope = rememberCoroutineScope()

    ProductListingScaffold(
        topAppBar = {
            val searchBar = remember {
                // Movable content lets the search bar keep its state while AnimatedContent shows
                // both the old and new app bar during the cross-fade.
                movableContentOf {
                    ProductSearchBar(viewModel = viewModel)
                }
            }
            AnimatedContent(
                targetState = viewModel.uiState.isSearching,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "App bar",
            ) { isSearching ->
                ProductListingTopBar(
                    isSearching = isSearching,
                    viewState = viewState,
                    itemCount = dataState.itemCount,
                    searchQuery = pendingActionState,
                    searchFocusRequester = searchFocusRequester,
                    searchBar = searchBar,
                    viewModel = viewModel,
                    navController = navController,
                    context = context,
                    screen = category,
                    modifier = Modifier.clickToScrollToTop(lazyListState),
                )
            }
        },
        modifier = modifier
            .focusRequester(focusRequester)
            .onKeyEvent {
                // When this check holds, the key event is left unconsumed and passes on to other
                // handlers.
                if (!h2.c_2.e(h2.d_2.b(it), h2.c_2.a.a())) {
                    when {
                        it.isSearchShortcut() -> {
                            // Focus moves to the search field only after startSearch returns, in
                            // the same coroutine.
                            coroutineScope.launch {
                                viewModel.startSearch()
                                searchFocusRequester.requestFocus()
                            }
                        }
                        it.isCreateShortcut() -> {
                            navController.navigate(ProductRoutes.Create.route)
                        }
                        h2.a_2.v(h2.d_2.a(it), h2.a_2.b.l()) -> {
                            coroutineScope.launch {
                                lazyListState.animateScrollToItem(0)
                            }
                        }
                        h2.a_2.v(h2.d_2.a(it), h2.a_2.b.k()) -> {
                            coroutineScope.launch {
                                // With an empty list, totalItemsCount is 0, so the index would be
                                // -1; coercing it gives 0 instead of an invalid index.
                                lazyListState.animateScrollToItem(
                                    (lazyListState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
                                )
                            }
                        }
                        h2.a_2.v(h2.d_2.a(it), h2.a_2.b.p()) -> {
                            coroutineScope.launch {
                                // Scrolls back by one viewport height, e.g. a 1200 px viewport
                                // moves the list up by 1200 px.
                                lazyListState.animateScrollBy(
                                    -lazyListState.layoutInfo.viewportSize.height.toFloat()
                                )
                            }
                        }
                        h2.a_2.v(h2.d_2.a(it), h2.a_2.b.o()) -> {
                            coroutineScope.launch {
                                lazyListState.animateScrollBy(
                                    lazyListState.layoutInfo.viewportSize.height.toFloat()
                                )
                            }
                        }
                        else -> return@onKeyEvent false
                    }
                    // Only a matched shortcut reaches this point; any other key already returned
                    // false from the else branch, so it can still reach other handlers.
                    true
                } else {
                    false
                }
            }
            .focusable(),
        bottomBar = {
            AnimatedVisibility(
                visible = if (viewModel.uiState.isSelecting) {
                    // While selecting, the bar stays visible in every state except a refresh
                    // error. Otherwise it shows only when the list itself is displayed.
                    viewState != ListingViewState.RefreshError
                } else {
                    viewState == ListingViewState.List
                },
            ) {
                ProductListingBottomBar(
                    viewModel = viewModel,
                    pagingItems = dataState,
                    lazyListState = lazyListState,
                    navController = navController,
                    screen = category,
                    filter = dialogState,
                )
            }
        },
    ) { paddingValues ->
        ProductListingContent(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            isSearching = viewModel.uiState.isSearching,
            actions = ProductListingActions(
                onItemClick = { product ->
                    if (viewModel.uiState.isSelecting) {
                        // In selection mode a click toggles the item instead of opening its
                        // detail.
                        viewModel.toggleSelection(product)
                    } else {
                        navController.navigate(ProductRoutes.detail(product))
                    }
                },
                // A long click starts selection only while not already selecting
                onItemLongClick = ProductListingActions.LongClickHandler { product ->
                    if (!viewModel.uiState.isSelecting) {
                        { viewModel.startSelection(product) }
                    } else {
                        // Returning null leaves the long click with nothing to run.
                        null
                    }
                },
                onEditClick = { product ->
                    viewModel.exitSelection()
                    navController.navigate(ProductRoutes.edit(product))
                },
                onSelectionChange = { product, selected ->
                    viewModel.setSelected(product, selected)
                },
                onCreateClick = {
                    navController.navigate(ProductRoutes.create(category))
                },
            ),
            filter = dialogState,
            totalCount = countState,
            isSelecting = viewModel.uiState.isSelecting,
            selectedProducts = viewModel.selectedProducts,
            viewState = viewState,
            lazyListState = lazyListState,
            pagingItems = dataState,
            onEmptyActionClick = {
                navController.navigate(ProductRoutes.Create.route)
            },
        )
    }
}

/**
 * Built with composed so each use gets its own coroutine scope and interaction source. A null
 * indication means no ripple is drawn on the app bar.
 */
private fun Modifier.clickToScrollToTop(lazyListState: LazyListState): Modifier =
    then(
        composed {
            val coroutineScope = rememberCoroutineScope()
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    coroutineScope.launch {
                        lazyListState.animateScrollToItem(0)
                    }
                },
            )
        },
    )
