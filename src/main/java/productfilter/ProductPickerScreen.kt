/*
 * Shows a product picker whose main listing and sorting-options sheet live in one navigation graph
 * inside a modal bottom sheet layout. `ProductPickerScreen` builds the graph.
 * `DefaultProductPickerMainListScreen` reads paging items, sort option, counts and search query
 * from the view model's state flows and passes them down. `ProductPickerMainListScreen` turns the
 * view model's capped selection map into a selected count and a maximum count, then delegates to
 * its counted overload. Rows add and remove themselves directly in that shared map, and confirming
 * hands the map to the caller.
 */
package productfilter

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import animation.navigationEnterTransition
import animation.navigationExitTransition
import animation.navigationPopEnterTransition
import animation.navigationPopExitTransition
import androidx.compose.foundation.layout.ColumnScope
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.Identifiable
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState
import app.ui.component.AnimatedBottomBar
import app.ui.component.AppBarActionsScope
import app.ui.component.AppBottomSheetDefaults
import app.ui.component.ButtonRowScope
import app.ui.component.Placeholder
import product.listing.ui.ListingContent
import product.listing.ui.ProductItemPlaceholder
import product.listing.ui.ProductListItem
import product.listing.ui.ProductListingScaffold
import product.listing.ui.SelectionMode
import app.product.filter.SortingOption
import org.koin.androidx.compose.koinViewModel
import app.ui.state.CappedSnapshotMap

/**
 * Product picker hosted in a bottom sheet navigation graph, starting at the main listing.
 * @param onConfirm Called with the selected products when the user confirms the selection.
 * @param appBarActions Optional actions shown in the app bar of the main listing.
 * @param modifier The modifier.
 * @param viewModel The view model.
 * @param mainListScreen The content of the main listing destination.
 * @param filter Builds the filter sections from the gift groups and the current filter state.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun ProductPickerScreen(
    onConfirm: (List<ProductListingItem>) -> Unit,
    appBarActions: (@Composable AppBarActionsScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: ProductPickerViewModel = koinViewModel(),
    mainListScreen: @Composable ProductPickerListScreenScope.(navController: NavController) -> Unit = { navController ->
        DefaultProductPickerMainListScreen(
            this.viewModel,
            navController,
            this.onConfirm,
            appBarActions = this.appBarActions,
        )
    },
    filter: ProductFilterScope.(giftGroups: Result<List<GiftGroup>>, filterState: ProductFilterState) -> Unit = { giftGroups, filterState ->
        giftStatusSection()
        productVisibilitySection()
        productPriceSection()
        giftGroupSection(
            { giftGroups },
            filterState.selectedGiftGroups,
            { viewModel.retryGiftGroups() },
            { filterState.toggleGiftGroup(it) },
        )
    },
) {
    // Created first because both the navigation controller and the sheet layout must share this
    // navigator for `bottomSheet` destinations to appear as sheets.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // Building the controller on the sheet navigator lets it show sheet destinations as well as
    // full-screen ones.
    val navController = rememberNavController(bottomSheetNavigator)
    // The modal sheet layout wraps the whole graph, so the sorting sheet opens over the listing
    // rather than replacing it.
    ModalBottomSheetLayout(
        bottomSheetNavigator,
        modifier,
        scrimColor = AppBottomSheetDefaults.scrimColor,
        sheetShape = AppBottomSheetDefaults.shape,
    ) {
        // The main listing is the start destination; the transitions apply only to full-screen
        // `composable` destinations.
        NavHost(
            navController,
            ProductPickerDestination.MainListing.route,
            enterTransition = navigationEnterTransition,
            popEnterTransition = navigationPopEnterTransition,
            exitTransition = navigationExitTransition,
            popExitTransition = navigationPopExitTransition,
        ) {
            // A new scope is built on each composition of this destination. The caller's
            // `mainListScreen` is then run as an extension on that scope, which gives it the view
            // model, confirm callback, app bar actions and filter builder.
            composable(ProductPickerDestination.MainListing.route) {
                // The confirm lambda turns the selection map into a list of its values, so
                // `onConfirm` receives only the products and not their ids.
                ProductPickerListScreenScope(
                    viewModel,
                    { selection -> onConfirm(selection.values.toList()) },
                    appBarActions,
                    filter,
                ).mainListScreen(navController)
            }
            // Reached from the main listing's sorting button; it shares the same view model, so a
            // chosen option is reflected in the listing's state.
            bottomSheet(ProductPickerDestination.SortingOptions.route) {
                ProductPickerSortingOptionsSheet(viewModel, navController)
            }
        }
    }
}

/**
 * The default main listing collects the view model's state and wires navigation, search and
 * confirm into `ProductPickerMainListScreen`.
 */
@Composable
private fun DefaultProductPickerMainListScreen(
    viewModel: ProductPickerViewModel,
    navController: NavController,
    onConfirm: (Map<Long, ProductListingItem>) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    titleContent: @Composable ColumnScope.() -> Unit = {},
    listScreenActions: (@Composable ProductPickerListScreenScope.() -> Unit)? = null,
    appBarActions: (@Composable AppBarActionsScope.() -> Unit)? = null,
) {
    // Collects the paging flow into lazy items, which load pages as the list scrolls.
    val items = viewModel.uiState.items.collectAsLazyPagingItems()
    // Each `collectAsState` here recomposes this screen when its flow emits, keeping the sort
    // label, count and query current.
    val sortingOption by viewModel.uiState.sortingOption.collectAsState()
    // The same map instance is read and written by the rows and by confirm, so the selection lives
    // in the view model.
    val selectionMap = viewModel.selectionMap
    val totalCount by viewModel.uiState.totalCount.collectAsState()
    val searchQuery by viewModel.uiState.searchQuery.collectAsState()
    // Any non-empty text counts as searching, so a query of a single space still gives true.
    val isSearching = searchQuery.text.isNotEmpty()
    // The picked filter tags and gift groups count as filtered.
    val isFiltered = viewModel.uiState.filters.selectedItems.isNotEmpty() ||
        viewModel.uiState.giftGroupPages.selectedItems.isNotEmpty()
    // The sorting button navigates to the sheet route declared in the graph above.
    ProductPickerMainListScreen(
        items = items,
        totalCount = totalCount,
        sortingOption = sortingOption,
        selectionMap = selectionMap,
        onNavigateToSortingOptions = {
            navController.navigate(ProductPickerDestination.SortingOptions.route)
        },
        onConfirm = onConfirm,
        modifier = modifier,
        isSearching = isSearching,
        isFiltered = isFiltered,
        listState = listState,
        topBar = {
            TopBar(titleContent, appBarActions, listScreenActions) {
                // Query edits go straight to the view model, which updates `searchQuery` and is
                // expected to drive the items flow.
                SearchField(searchQuery, viewModel::onSearchQueryChange)
            }
        },
    )
}

/**
 * Main listing of the product picker backed by a selection map; the maximum selection count is the
 * capacity of [selectionMap].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductPickerMainListScreen(
    items: LazyPagingItems<ProductListingItem>,
    totalCount: Int,
    sortingOption: SortingOption,
    selectionMap: CappedSnapshotMap<Long, ProductListingItem>,
    onNavigateToSortingOptions: () -> Unit,
    onConfirm: (Map<Long, ProductListingItem>) -> Unit,
    modifier: Modifier = Modifier,
    isSearching: Boolean = false,
    isFiltered: Boolean = false,
    minSelectionCount: Int = 1,
    listState: LazyListState = rememberLazyListState(),
    topBar: @Composable ProductPickerTopBarScope.() -> Unit,
    bottomBar: @Composable ButtonRowScope.() -> Unit = {},
    itemContent: @Composable LazyItemScope.(index: Int, item: ProductListingItem?) -> Unit = { _, item ->
        if (item == null) {
            // A null item is a page slot that has not loaded yet, so a placeholder is shown.
            ProductItemPlaceholder(Modifier.animateContentSize())
        } else {
            // Read during composition, so the checked state shown follows the snapshot map.
            val isSelected = selectionMap.containsKey(item.id)
            // Read here because composition locals cannot be read inside the click lambda.
            val hapticFeedback = LocalHapticFeedback.current
            // A selected row is enabled even when `canAddMore` is false. This lets a full
            // selection still be reduced by unselecting rows.
            ProductListItem(
                item,
                Modifier.animateItemPlacement().fillParentMaxWidth(),
                isSelected || selectionMap.canAddMore,
                if (isSelected) SelectionMode.SelectionChecked else SelectionMode.SelectionUnchecked,
                {
                    // Rechecks the map at click time instead of using `isSelected`, which was
                    // captured at the last composition and may be stale.
                    if (selectionMap.containsKey(item.id)) {
                        selectionMap.remove(item.id)
                    } else {
                        selectionMap[item.id] = item
                    }
                    // Haptic feedback fires after both adding and removing, but only for row
                    // clicks, not for `onCheckedChange`.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                },
                onCheckedChange = { checked ->
                    if (checked) {
                        // Sets the state explicitly from `checked`; adding an id already present
                        // only replaces its entry with the same item.
                        selectionMap[item.id] = item
                    } else {
                        selectionMap.remove(item.id)
                    }
                },
                onImageClick = {},
            )
        }
    },
) {
    // Delegates to the overload that works with counts. The capacity becomes the maximum, and the
    // map is passed as it is when confirm runs.
    ProductPickerMainListScreen(
        items = items,
        totalCount = totalCount,
        sortingOption = sortingOption,
        selectedCount = selectionMap.size,
        onNavigateToSortingOptions = onNavigateToSortingOptions,
        onConfirm = { onConfirm(selectionMap) },
        modifier = modifier,
        isSearching = isSearching,
        isFiltered = isFiltered,
        minSelectionCount = minSelectionCount,
        maxSelectionCount = selectionMap.capacity,
        listState = listState,
        topBar = topBar,
        bottomBar = bottomBar,
        itemContent = itemContent,
    )
}
