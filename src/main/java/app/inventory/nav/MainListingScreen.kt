/*
 * Shows the paged inventory listing with an app bar, filter tabs, a sort button and the item list,
 * all reading count, sorting and filters from one view model. Each user action first records an
 * analytics event under one screen name, then navigates through the NavController or opens product
 * creation by deep link. The list state is worked out from the paging load state and the loaded
 * item count. It is passed to both the app bar and the list, so they always see the same state.
 */
package app.inventory.nav

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.common2.findActivity
import app.inventory.R
import app.inventory.listing.FilterTabBar
import app.inventory.listing.InventoryListingList
import app.inventory.listing.InventoryListingScaffold
import app.inventory.tracking.getFiltersTrackingKeyValue
import app.inventory2.InventoryItem
import app.inventory2.ListingMode
import app.paging.ui.ListingState
import app.tracking.AnalyticsTracker
import app.tracking.analyticsEvent
import app.tracking.compose.screenViewingEffect
import app.tracking.compose.trackerLocal
import app.ui.component.AppBarActionButton
import com.linecorp.renvizo.MainActivity
import inventory.editor2.InventoryListingViewModel
import inventory.screen.EditorRoute
import inventory.screen.Route
import org.koin.androidx.compose.koinViewModel

@Composable
fun MainInventoryListingScreen(
    navController: NavController,
    pagingItems: LazyPagingItems<InventoryItem>,
    modifier: Modifier = Modifier,
    viewModel: InventoryListingViewModel = koinViewModel(),
    lazyListState: LazyListState = rememberLazyListState(),
) {
    val haptics = LocalHapticFeedback.current

    // Collected as state so the screen recomposes when the count or sorting changes; the
    // add-product click reads the current count.
    val count by viewModel.state().count().collectAsState()
    val sorting by viewModel.state().sorting().collectAsState()
    // Filters are read once per composition, not collected, and the same object goes to
    // FilterTabBar and to the filter tracking values.
    val filters = viewModel.state().filters()

    // Recomputed whenever the paging load state or the loaded item count changes
    val listingState by
        remember(pagingItems.loadState, pagingItems.itemSnapshotList.size) {
            // remember is keyed on the same two inputs, so a new derived state is built whenever
            // the load state or snapshot size changes.
            derivedStateOf {
                ListingState.from(pagingItems.loadState, pagingItems.itemSnapshotList.size)
            }
        }
    // May be null; the nullable trackEvent extension below turns every event into a no-op in that
    // case.
    val tracker = trackerLocal.current

    // Uses the same screen name that trackEvent attaches to every event, so views and clicks group
    // together.
    screenViewingEffect("myshop-stock_manager")

    val context = LocalContext.current

    InventoryListingScaffold(
        appBar = {
            ListingAppBar(
                listingState,
                pagingItems,
                title = { AppBarTitle() },
                navigationIcon = {
                    NavIconButton {
                        // The event is sent before the back press is dispatched, while this screen
                        // is still active.
                        tracker.trackEvent("back")
                        (context.findActivity() as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
                    }
                },
                actions = {
                    AppBarActionButton(
                        stringResource(R.string.inventory_search),
                        onClick = {
                            tracker.trackEvent("search")
                            navController.navigate(Route.Search("").route)
                        },
                        icon = { SearchIcon() },
                    )
                    AppBarActionButton(
                        stringResource(R.string.inventory_add_product),
                        onClick = {
                            // The first product is created when loading has finished and nothing is in stock yet
                            val isFirstProduct =
                                pagingItems.loadState.refresh is LoadState.NotLoading && count == 0
                            tracker.trackEvent(if (isFirstProduct) "create_first_product" else "create_product")
                            openProductCreate(context)
                        },
                        icon = { AddIcon() },
                    )
                },
                filterBar = {
                    FilterTabBar(
                        Modifier.fillMaxWidth(),
                        filters = filters,
                        onClick = {
                            tracker.trackEvent("filter_product", getFiltersTrackingKeyValue(filters))
                        },
                    )
                },
            )
        },
        modifier = modifier,
        fab = {
            SortByFloatingActionButton(
                pagingItems,
                lazyListState,
                sorting,
                {
                    // The floating button and the list header open the same sort route but send
                    // different event names, so the two entry points can be told apart.
                    tracker.trackEvent("open_sort_bottomsheet")
                    navController.navigate(Route.Sort(ListingMode.Listing).route)
                },
            )
        },
        list = {
            InventoryListingList(
                listingState,
                pagingItems,
                lazyListState,
                sorting,
                count,
                {
                    tracker.trackEvent("open_sort_bottomsheet_from_header")
                    navController.navigate(Route.Sort(ListingMode.Listing).route)
                },
                { inv ->
                    haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    // The edit route is built from the tapped item's id, after haptic feedback and
                    // tracking.
                    tracker.trackEvent("edit_product_stock")
                    navController.navigate(EditorRoute(inv.id).route)
                },
                {
                    // Unlike the app bar button, this callback does not check the load state or
                    // count. It always reports create_first_product.
                    tracker.trackEvent("create_first_product")
                    openProductCreate(context)
                },
                Modifier.padding(it),
            )
        },
    )
}

/**
 * Opens the product creation page through a deep link into [MainActivity]
 */
private fun openProductCreate(context: Context) {
    // Builds a pending intent for the product_web destination of main_graph, with path
    // "product/create", aimed at MainActivity, and sends it at once.
    NavDeepLinkBuilder(context)
        .setGraph(R.navigation.main_graph)
        .setDestination(R.id.product_web)
        .setArguments(bundleOf("path" to "product/create"))
        .setComponentName(MainActivity::class.java)
        .createPendingIntent()
        .send()
}

/**
 * Every event passes through here. A null tracker means nothing is sent, and any extra key/value
 * pairs, such as the filter values, are spread into the event.
 */
private fun AnalyticsTracker?.trackEvent(
    target: String,
    vararg pairs: Pair<String, String>,
) {
    // The screen name is fixed, so only the target and the pairs change from one call to the next.
    this?.track(analyticsEvent("myshop-stock_manager", target, *pairs))
}
