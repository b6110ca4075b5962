/*
 * Registers the inventory listing destinations on a navigation graph: the main listing, a search
 * screen that can open with a prefilled query, and a sorting bottom sheet. All of them share the
 * one InventoryListingViewModel passed in by the caller. The search route seeds the view model's
 * search query from its argument. The sheet writes the chosen sorting option into the listing
 * state named by its route argument, then pops itself.
 */
package app.inventory.nav

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.paging.compose.LazyPagingItems
import app.inventory.tracking.screenTrackingValues
import app.inventory.tracking.trackingKeyValuePairs
import app.inventory2.InventoryItem
import app.inventory2.ListingMode
import app.tracking.AnalyticsEvent
import app.tracking.compose.LocalTracker
import com.linecorp.renvizo.feature.inventory.model.SortingOption
import inventory.editor2.InventoryListingViewModel
import inventory.screen.Route

/**
 * The caller owns the view model, paging items and list state, and every destination receives
 * those same instances rather than creating its own.
 */
public fun NavGraphBuilder.includeInventoryListingRoutes(
    navController: NavHostController,
    viewModel: InventoryListingViewModel,
    pagingItems: LazyPagingItems<InventoryItem>,
    lazyListState: LazyListState
) {

    composable(Route.Main.route) {
        MainInventoryListingScreen(
            navController = navController,
            viewModel = viewModel,
            pagingItems = pagingItems,
            lazyListState = lazyListState
        )
    }

    composable(
        route = "inventory/search?searchQuery={searchQuery}",
        arguments = listOf(
            navArgument("searchQuery") {
                configureSearchArgument()
            }
        )
    ) { navBackStackEntry ->
        LaunchedEffect(Unit) {
            navBackStackEntry.arguments
                ?.getString("searchQuery")
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    viewModel.searchListing.queryState.value = TextFieldValue(it)
                }
        }
        SearchListing(
            navController = navController,
            viewModel = viewModel,
        )
    }

    includeSortingAttributeBottomSheet(
        navController = navController,
        viewModel = viewModel
    )
}

private fun NavArgumentBuilder.configureSearchArgument() {
    type = NavType.StringType
    // The empty default lets the route be opened without the query parameter, and nullable also
    // admits null, which the safe calls above absorb.
    defaultValue = ""
    nullable = true
}

@OptIn(ExperimentalMaterialNavigationApi::class)
public fun NavGraphBuilder.includeSortingAttributeBottomSheet(
    navController: NavHostController,
    viewModel: InventoryListingViewModel
) {
    bottomSheet(
        route = "inventory/sort/{type}",
        arguments = listOf(
            navArgument("type") {
                configureTypeArgument()
            }
        )
    ) { navBackStackEntry ->
        val tracker = LocalTracker.current
        // The argument must be the exact name of a ListingMode constant, as in
        // "inventory/sort/SearchResult". valueOf throws on any other text, and the !! operators
        // throw if the argument is absent.
        val type = ListingMode.valueOf(navBackStackEntry.arguments!!.getString("type")!!)
        // With no keys, remember fixes the chosen state holder for the life of this sheet entry.
        val sortingState = remember {
            when (type) {
                ListingMode.Listing -> viewModel.mainListing
                ListingMode.SearchResult -> viewModel.searchListing
            }
        }
        // collectAsState redraws the selection whenever the option state changes. A pick is
        // tracked first, then stored, and only then is the sheet popped.
        SortingAttributeBottomSheet(
            selected = sortingState.sortingOptionState.collectAsState().value,
            onSelect = {
                tracker?.track(
                    AnalyticsEvent.create(
                        type.screenTrackingValues,
                        "sort",
                        *it.trackingKeyValuePairs,
                    ),
                )
                sortingState.sortingOptionState.value = it
                navController.popBackStack()
            }
        )
    }
}

private fun NavArgumentBuilder.configureTypeArgument() {
    // There is no default here, so the route always needs its type path segment.
    type = NavType.StringType
}
