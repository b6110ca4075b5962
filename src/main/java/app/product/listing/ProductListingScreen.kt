/*
 * Builds the product listing screen from its view model's paging data and state flows, and lays it
 * out in a scaffold with an animated app bar, a floating button and the result list. The paging
 * items' load state and loaded item count give a single view state, which picks when the floating
 * button shows and is passed to the top bar content and the result list. One LazyListState is
 * shared by the top bar, the floating button content, the result list and the key handler, so they
 * all act on the same scroll position. Focus is requested once so that the scaffold's key handler
 * receives the Home, End, Page Up and Page Down keys.
 */
package app.product.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems

import com.linecorp.renvizo.core.ui.model.ListingViewState

import kotlinx.coroutines.launch

import product.listing.ProductListingViewModel
import product.listing.ui.ProductListingScaffold
import product.listing2.ListingType

/**
 * The product listing (the listing graph's main route): the app bar with its search field, actions and filter bar
 * (ProductListingContent, swapped for the selection's while products are picked), the products
 * (ProductResultList) and the floating share button (ProductListingBody).
 */
@Composable
fun ProductListingScreen(
    viewModel: ProductListingViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    val context = LocalContext.current
    val state = viewModel.listingState
    // The loadState and itemSnapshotList of these paging items are read below to work out the view
    // state.
    val dataState = state.listing.collectAsLazyPagingItems()

    // The count, sort and query of the main listing (its search field filters it as typed).
    val countState = state.pageCount.collectAsState()
    val sortState = state.sortState.collectAsState()
    val queryState = state.queryState.collectAsState()

    // The remember keys are the load state and the loaded count, so the derived state is rebuilt
    // whenever either one changes, and viewState.value follows the current paging status.
    val viewState = remember(dataState.loadState, dataState.itemSnapshotList.size) {
        derivedStateOf {
            ListingViewState.viewStateOf(
                loadState = dataState.loadState,
                itemCount = dataState.itemSnapshotList.size,
            )
        }
    }

    // This requester is attached to the scaffold's modifier ahead of focusable(), so it targets
    // that focusable node.
    val focusRequester = remember { FocusRequester() }

    // LaunchedEffect(Unit) runs once, after the first composition has been applied, so the
    // modifier is already attached when focus is requested. Without this, the key handler gets no
    // events until something focuses the screen.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Focus target of the search field, separate from the screen's own focus
    val searchFocusRequester = remember { FocusRequester() }

    // The scroll animations started from the key handler run in this scope, which is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The top bar content is built on every composition, and AnimatedContent cross-fades between
    // its renderContent(false) and renderContent(true) forms as searchMode toggles.
    ProductListingScaffold(
        topBar = {
            val topBar = ProductListingContent(
                this, dataState, viewState, searchFocusRequester, viewModel, queryState, lazyListState, context,
                navController, ListingType.Listing,
            ) { ChannelTitle(viewModel)(currentComposer, 0) }
            AnimatedContent(
                targetState = viewModel.searchMode.isEnabled(),
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "App bar",
            ) { showSearch ->
                with(topBar) { renderContent(showSearch) }
            }
        },
        modifier = modifier
            .focusRequester(focusRequester)
            .onKeyEvent {
                // Every event other than a key release is handled here, so a held key that repeats
                // its down events keeps scrolling. Key releases return false and are left for
                // other handlers.
                if (it.type != KeyEventType.KeyUp) {
                    when (it.key) {
                        Key.MoveHome -> {
                            coroutineScope.launch {
                                lazyListState.animateScrollToItem(0)
                            }
                        }
                        Key.MoveEnd -> {
                            coroutineScope.launch {
                                // The target is clamped to 0 for an empty list. With 0 items, -1
                                // becomes 0, and with 25 items the target is index 24.
                                lazyListState.animateScrollToItem(
                                    (lazyListState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
                                )
                            }
                        }
                        Key.PageUp -> {
                            coroutineScope.launch {
                                // This scrolls back by one viewport height in pixels. For example,
                                // an 800-pixel viewport gives a scroll of -800.
                                lazyListState.animateScrollBy(
                                    -lazyListState.layoutInfo.viewportSize.height.toFloat()
                                )
                            }
                        }
                        Key.PageDown -> {
                            coroutineScope.launch {
                                lazyListState.animateScrollBy(
                                    lazyListState.layoutInfo.viewportSize.height.toFloat()
                                )
                            }
                        }
                        else -> return@onKeyEvent false
                    }
                    // Returning true consumes the four mapped keys. Any other key returns false
                    // above and is passed on.
                    true
                } else {
                    false
                }
            }
            .focusable(),
        floatingActionButton = {
            AnimatedVisibility(
                visible = if (viewModel.searchMode.isEnabled()) {
                    // While selecting, the button stays visible in every state except a refresh
                    // error. Otherwise it shows only when the list itself is displayed.
                    viewState.value != ListingViewState.RefreshError
                } else {
                    // Outside search mode, the button shows only in the List state, so it is
                    // hidden while loading, when empty and on errors.
                    viewState.value == ListingViewState.List
                },
            ) {
                // The body gets the sort State itself rather than its value, so it reads the
                // current sort when it composes.
                ProductListingBody(viewModel, dataState, lazyListState, navController, ListingType.Listing, sortState)(this, currentComposer, 0)
            }
        },
    ) { paddingValues ->
        ProductResultList(
            viewModel, lazyListState, dataState, navController, ListingType.Listing, sortState.value, countState.value,
            viewState.value, Modifier.padding(paddingValues).fillMaxSize(),
        )
    }
}
