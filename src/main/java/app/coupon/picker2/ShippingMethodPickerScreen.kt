/*
 * Shows a searchable, paged list of shipping methods where the user checks items into a shared
 * selection map, and registers it as a coupon-editor navigation route. The private screen hosts
 * its own bottom-sheet navigation graph with two destinations: the main listing and a tag filter
 * screen that rewrites the listing's tag selection. Selection state lives in a
 * DiscountSelectionViewModel built from the route's ApplicableItemPickerViewModel. The route adds
 * back handling, click tracking and a confirm button that copies the selection into
 * vm.appliedShippingMethods before popping.
 */
package app.coupon.picker2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import commonui.SelectionCountLabel
import app.coupon.picker.ApplicableItemPickerViewModel
import app.coupon.route.CouponRoute
import app.ui.component.AppBarNavScope
import designsystem.ButtonBadge
import designsystem.PrimaryButton
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import selectionstate.applyTo
import shipping.method.ui.SelectionState
import shipping.method.ui.ShippingMethodListItem
import picker.listing.state.CoreShippingMethodPickerScreen
import picker.listing.state.ListingMode
import picker.listing.state.SearchableListingState
import picker.listing.state.ShippingMethodFilterScreen
import picker.listing.state.ShippingMethodFilterState
import shippingmethodpicker.ShippingMethodPickerNavHost
import tracking.sendClickEvent
import trackingcompose.LocalTracker
import trackingcompose.TrackScreenView

@Composable
private fun ApplicableShippingMethodPickerScreen(
    listingState: SearchableListingState<ApplicableShippingMethod>,
    selectionViewModel: DiscountSelectionViewModel,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable ColumnScope.() -> Unit,
    bottomBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: LazyListState = rememberLazyListState(),
) {
    // This controller drives only the inner listing/filter graph; the outer NavController passed
    // to the route function is separate.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    // The same map is read by the confirm button in includeShippingMethodPickerRoutes, so toggles
    // here update its enabled state and count badge.
    val selectionMap = selectionViewModel.selection
    // The tracker may be null; every send uses ?. so events are then silently dropped.
    val cmp = LocalTracker.current

    // Keyed on Unit, the collector starts once and lives as long as this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        // The first emitted query is skipped, so only later query changes are tracked.
        listingState.debouncedQuery.drop(1).collectLatest {
            // Each later debounced query sends one "search" click event under the selection view
            // model's label.
            cmp?.sendClickEvent(selectionViewModel.label, "search")
        }
    }

    ShippingMethodPickerNavHost(navController, bottomSheetNavigator, modifier) {
        // Main listing destination: paged results plus a search bar in the app bar.
        composable(ListingMode.MainListing.label) {
            val searchText by listingState.searchText.collectAsState()
            val pagingItems = listingState.items.collectAsLazyPagingItems()
            // Any selected tag counts as an active filter, even with an empty search box.
            val hasTagFilter = listingState.selectionState.entries.isNotEmpty()
            TrackScreenView(selectionViewModel.label)
            // The boolean argument is true when a filter is active, e.g. search text "  " with no
            // tags gives false, while "abc" or one selected tag gives true.
            CoreShippingMethodPickerScreen(
                pagingItems,
                pagingItems.itemCount,
                null,
                selectionMap.size,
                { listingState.refresh() },
                {},
                modifier,
                searchText.text.isNotBlank() || hasTagFilter,
                maxSelectionCount = selectionMap.maxSize,
                listState = scrollState,
                topBar = {
                    AppBar(
                        actions,
                        navigationIcon,
                        {},
                        searchField = {
                            SearchField(
                                modifier = Modifier.contentArea(),
                                value = searchText,
                                onValueChange = { listingState.searchText.value = it },
                            )
                        },
                        bottomContent = null,
                    )
                },
                bottomBar = bottomBar,
            ) { _, item ->
                if (item == null) return@CoreShippingMethodPickerScreen
                // Every toggle sends a tracking event. Checking stores the item wrapped as
                // ShippingMethod2 under its id, replacing any entry with that id, and unchecking
                // removes it.
                val onCheckedChange: (Boolean) -> Unit = { checked ->
                    cmp?.sendClickEvent(selectionViewModel.label, "select_shippingmethod")
                    if (checked) {
                        selectionMap[item.id] = ApplicableOption.Item.ShippingMethod2(item)
                    } else {
                        selectionMap.remove(item.id)
                    }
                }
                // Selection is looked up by id, so rows stay checked across paging reloads that
                // produce new item instances.
                val isSelected = selectionMap.containsKey(item.id)
                // A row is disabled only when it is unchecked and the map cannot take more.
                // Checked rows stay enabled at the limit so they can still be cleared.
                val isEnabled = isSelected || selectionMap.canAddMore
                ShippingMethodListItem(
                    item,
                    dpSize = 1.dp,
                    selectionState = if (isSelected) SelectionState.SelectionChecked else SelectionState.SelectionUnchecked,
                    onClick = remember(onCheckedChange, isSelected) { { onCheckedChange(!isSelected) } },
                    enabled = isEnabled,
                    selectionChanged = onCheckedChange,
                )
            }
        }
        // Filter destination, shown through the bottom-sheet navigator.
        composable(ListingMode.Filter.label) {
            // Remembered without keys, so the filter starts from the tags selected when the
            // destination is entered.
            val filterState = remember {
                ShippingMethodFilterState(listingState.selectionState.entries.map { it.tag })
            }
            ShippingMethodFilterScreen(
                filterState,
                onBack = { navController.popBackStack() },
                onTagsChanged = { tags ->
                    val tagSelection = listingState.selectionState
                    if (tags.toSet() != tagSelection.items) {
                        // The tags are rebuilt only when their set differs. For example, current
                        // {a, b} with result [b, a] leaves the selection untouched, while [a]
                        // clears it and toggles a back on. The sheet pops in either case.
                        tagSelection.clear()
                        for (tag in tags) {
                            tagSelection.toggle(tag)
                        }
                    }
                    navController.popBackStack()
                },
            )
        }
    }
}

/**
 * The viewModel lambda resolves the editor view model for the route's back stack entry.
 */
fun NavGraphBuilder.includeShippingMethodPickerRoutes(
    navController: NavController,
    viewModel: @Composable (NavBackStackEntry) -> ApplicableItemPickerViewModel,
) {
    composable(CouponRoute.Editor.ApplicableShippingMethodPicker.route) {
        val vm = viewModel(it)
        // Wraps the editor view model to provide the selection map, tracking label and change
        // check.
        val pickerVm = rememberDiscountSelectionViewModel(vm)
        val selectionMap = pickerVm.selection
        val trackerLocal = LocalTracker.current

        // Shared by system back and the app-bar back button, so both send "back" and follow the
        // same branch. When isSelectionUnchanged is true it opens the confirm-leave dialog route,
        // and otherwise it pops.
        fun onBack() {
            trackerLocal?.sendClickEvent(pickerVm.label, "back")
            if (pickerVm.isSelectionUnchanged) {
                navController.navigate(CouponRoute.GalvoLixRoute.ConfirmLeaveDialog.route)
            } else {
                navController.popBackStack()
            }
        }

        // Intercepts system back so it goes through onBack instead of popping directly.
        BackHandler { onBack() }
        ApplicableShippingMethodPickerScreen(
            vm.shippingMethodPicker,
            pickerVm,
            { BackButton(onClick = { onBack() }) },
            {},
            {
                // Confirm is enabled only with at least one selected method, and the badge uses
                // the same flag.
                val enabled = selectionMap.size > 0
                // On confirm, the selection is written into vm.appliedShippingMethods before
                // popping, so the editor sees it when it resumes.
                PrimaryButton(
                    onClick = {
                        trackerLocal?.sendClickEvent(pickerVm.label, "confirm_selection")
                        selectionMap.applyTo(vm.appliedShippingMethods)
                        navController.popBackStack()
                    },
                    modifier = Modifier.navigationBarsPadding().padding(horizontal = 16.dp).fillMaxWidth(),
                    enabled = enabled,
                    trailingContent = {
                        ButtonBadge(enabled = enabled) {
                            // Shows the current number of selected methods.
                            SelectionCountLabel(selectionMap.size) {}
                        }
                    },
                ) {}
            },
        )
    }
}
