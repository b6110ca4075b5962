/*
 * Wires the product-picker step of the promotion editor into the outer editor navigation, and
 * builds the picker UI that step shows. includeProductFormRoutes registers the step route, gets
 * the editor view model, watches the form's load status and passes navigation callbacks to
 * PromotionProductPickerScreen. That screen runs its own nested NavHost inside a modal
 * bottom-sheet layout, so the listing, the sort sheet and the filter screen navigate on a
 * controller separate from the outer one. Selection, sort order, search text and filter tags all
 * live in view-model state holders. Because every nested destination reads and writes that shared
 * state, the listing recomposes with whatever the sort sheet or filter screen changed.
 */
package app.welmetia.editor

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.form.collectAsNonNullableFormState
import app.ui.navigation.defaultEnterTransition
import app.ui.navigation.defaultExitTransition
import app.ui.navigation.defaultPopEnterTransition
import app.ui.navigation.defaultPopExitTransition
import productfilter.ProductFilterScreen
import productfilter.ProductFilterState
import productfilter.ProductPickerDestination
import productfilter.ProductPickerMainListScreen
import app.product.filter.SortingOption
import app.productpicker.tracking.toTrackingParams
import app.result.ResultStatus
import app.compose.state.component1
import app.compose.state.component2
import app.tracking.compose.ScreenViewingEffect as AppScreenViewLog
import app.tracking.compose.LocalTracker as LocalTrackerLocal
import analytics.trackingEvent
import app.ui.component.AppBarNavScope
import app.ui.component.NoticeBannerDefaults as BottomSheetDefaults
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.welmetia.R
import app.welmetia.EditorRoute
import app.welmetia.PromotionFetchingFailedDialog
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import product.listing.ui.ProductListItemPlaceholder
import product.listing.ui.SelectionMode
import welmetia.component.PromotionProductListItem

/**
 * Renders the promotion product picker step with its own navigation graph inside a modal
 * bottom-sheet layout.
 *
 * The graph holds the main product listing, the sort-option bottom sheet and the filter screen.
 * Choosing a sort option stores it in [WelmeTiaEditorViewModel] before popping back to the
 * listing route.
 *
 * @param viewModel Source for paged products, selected forms, sorting, search query and filters.
 * @param onNext Callback invoked when the user confirms product selection.
 * @param onBack Callback invoked when the picker should be dismissed.
 * @param content Navigation slot of the listing's app bar.
 * @param modifier Layout modifier applied to the bottom-sheet layout, the listing and the sort sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PromotionProductPickerScreen(
    viewModel: WelmeTiaEditorViewModel,
    onNext: () -> Unit,
    onBack: () -> Unit,
    content: @Composable AppBarNavScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tracker is nullable, so every track call below silently does nothing when no tracker is
    // provided.
    val tracker = LocalTrackerLocal.current

    // Logs the screen view under the same key that every tracking event in this screen uses.
    AppScreenViewLog("myshop-wow_items_promotion-editor-productstep")

    // The navigator must exist before the controller, because rememberNavController registers it;
    // without it the bottomSheet destination below could not be shown by ModalBottomSheetLayout.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)

    // Sheet content pushed through bottomSheetNavigator is drawn by this layout above the NavHost
    // content.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = modifier,
        sheetShape = BottomSheetDefaults.sheetShape,
        scrimColor = BottomSheetDefaults.scrimColor
    ) {
        // The nested graph starts at the listing, and each route is keyed by a
        // ProductPickerDestination label, so navigate calls must use the same labels.
        NavHost(
            navController = navController,
            startDestination = ProductPickerDestination.MainListing.label,
            enterTransition = defaultEnterTransition,
            exitTransition = defaultExitTransition,
            popEnterTransition = defaultPopEnterTransition,
            popExitTransition = defaultPopExitTransition
        ) {
            composable(route = ProductPickerDestination.MainListing.label) {
                val items = viewModel.promotionProducts.collectAsLazyPagingItems()

                val sortOption by viewModel.sortingState.collectAsState()
                // Only the first destructured component is used here; the load status is handled
                // by the outer route.
                val (promotionForms) = viewModel.promotionFormResult.collectAsNonNullableFormState()
                val productForms = promotionForms.productForms
                // productCount is the total shown in the header, separate from selectedCount,
                // which counts entries in productForms.
                val totalCount: Int by viewModel.productCount.collectAsState()
                // The search field writes edits straight back into promotionInfo, and isSearching
                // is true only for non-blank text; an all-whitespace query counts as not
                // searching.
                val searchQuery by viewModel.promotionInfo.collectAsState()

                // System back on the listing is tracked and then leaves the whole picker through
                // onBack, not through the nested controller.
                BackHandler {
                    tracker?.track(trackingEvent("myshop-wow_items_promotion-editor-productstep", "back"))
                    onBack()
                }

                // Selection bounds of 1 and 20 are passed to the list screen; the picker's own
                // enabled logic below decides per item whether it can still be toggled.
                ProductPickerMainListScreen(
                    items = items,
                    totalCount = totalCount,
                    sortingOption = sortOption,
                    selectedCount = promotionForms.productForms.size,
                    onNavigateToSortingOptions = {
                        tracker?.track(
                            trackingEvent(
                                "myshop-wow_items_promotion-editor-productstep",
                                "open_sort_bottomsheet_from_header"
                            )
                        )
                        navController.navigate(ProductPickerDestination.SortingOptions.label)
                    },
                    onConfirm = {
                        tracker?.track(trackingEvent("myshop-wow_items_promotion-editor-productstep", "next"))
                        onNext()
                    },
                    modifier = modifier,
                    isSearching = searchQuery.text.isNotBlank(),
                    isFiltered = viewModel.filterTagsState.selectedItems.isNotEmpty(),
                    minSelectionCount = 1,
                    maxSelectionCount = 20,
                    topBar = {
                        AppBar(
                            title = { Text(stringResource(R.string.product_picker_title)) },
                            navigationIcon = content,
                            menu = {
                                SortButton {
                                    // Same navigation as the header entry point; only the tracking
                                    // label differs, so analytics can tell the two apart.
                                    tracker?.track(
                                        trackingEvent(
                                            "myshop-wow_items_promotion-editor-productstep",
                                            "open_sort_bottomsheet_from_nav"
                                        )
                                    )
                                    // Pushes the sort sheet onto the nested back stack, over the
                                    // listing.
                                    navController.navigate(ProductPickerDestination.SortingOptions.label)
                                }
                            },
                            actions = {
                                SearchField(
                                    searchQuery,
                                    { viewModel.promotionInfo.value = it },
                                    Modifier.fillRemainingWidth()
                                )
                            }
                        )
                    },
                    bottomBar = { Text(stringResource(R.string.product_picker_empty)) },
                    itemContent = { _, product ->
                        val itemModifier = Modifier.animateItemPlacement()
                        if (product == null) {
                            // Paging yields null for items not yet loaded, so a placeholder stands
                            // in until the item arrives.
                            ProductListItemPlaceholder(Modifier.animateContentSize())
                            // The early return skips the selection and enabled logic, which needs
                            // a real product id.
                            return@ProductPickerMainListScreen
                        }
                        val selectionMode = if (productForms.containsKey(product.id)) {
                            // The checked state comes only from whether a form exists for this
                            // product id.
                            SelectionMode.SelectionChecked
                        } else {
                            SelectionMode.SelectionUnchecked
                        }
                        // Selected products follow their form; unselected ones only while more can be picked.
                        val enabled = if (productForms.containsKey(product.id) || promotionForms.hasProducts()) {
                            // For example, a selected product whose form has removable false is
                            // disabled, so it cannot be unchecked; an unselected product with no
                            // form falls through the elvis operator and is enabled.
                            productForms[product.id]?.removable ?: true
                        } else {
                            false
                        }

                        PromotionProductListItem(
                            product,
                            itemModifier,
                            enabled,
                            selectionMode,
                            {
                                // Only this click path is tracked; the onCheckedChange path below
                                // toggles the same product without a tracking event.
                                tracker?.track(
                                    trackingEvent("myshop-wow_items_promotion-editor-productstep", "toggle_select")
                                )
                                // Toggling changes productForms, which in turn drives the checked
                                // state and selectedCount on the next composition.
                                promotionForms.toggleProduct(product)
                            },
                            onCheckedChange = { promotionForms.toggleProduct(product) },
                            onOptionClick = {}
                        )
                    }
                )
            }

            // Shown as a modal sheet over the listing, so popping it returns to the listing
            // unchanged apart from the sort state.
            bottomSheet(route = ProductPickerDestination.SortingOptions.label) {
                // Every SortingOption entry is listed, in declaration order.
                val fixItems = SortingOption.entries

                val sortOption by viewModel.sortingState.collectAsState()

                // Back closes only the sheet by popping the nested stack; the picker itself stays
                // open.
                BackHandler {
                    navController.popBackStack()
                }
                BottomSheetMenuContent(
                    modifier = modifier,
                    header = { Text(stringResource(R.string.product_picker_sort_title)) }
                ) {
                    // Each enum constant serves as its own stable key, and the index is used only
                    // to decide the divider.
                    itemsIndexed(fixItems, key = { _, item -> item }) { index, option ->
                        BottomSheetMenuItem(
                            { Text(option.getFullName()) },
                            {
                                // The chosen option's tracking parameters are spread into the
                                // event as varargs.
                                tracker?.track(
                                    trackingEvent(
                                        "myshop-wow_items_promotion-editor-productstep",
                                        "sort",
                                        *option.toTrackingParams()
                                    )
                                )
                                // The state is written before the pop, so the listing collects the
                                // new sortingState value when it reappears.
                                viewModel.sortingState.value = option
                                navController.popBackStack()
                            },
                            selected = sortOption == option,
                            leadingIcon = {},
                            showDivider = index != fixItems.lastIndex
                        )
                    }
                }
            }

            // The filter destination edits a staged copy of the tags and applies it to the view
            // model only on Done.
            composable(route = ProductPickerDestination.Filter.label) {
                // The snapshot of selected tags is taken once per entry into this destination;
                // later edits go only to productFilterMode.
                val productFilterMode = remember {
                    ProductFilterState(
                        viewModel.filterTagsState.selectedTags.toList(),
                        emptyList()
                    )
                }
                // Back pops without applying the staged filters, so they are discarded.
                BackHandler {
                    navController.popBackStack()
                }
                ProductFilterScreen(
                    filterState = productFilterMode,
                    onBack = {
                        navController.navigateUp()
                    },
                    onDone = {
                        val filters = viewModel.filterTagsState
                        val selected = productFilterMode.filters
                        if (selected.toSet() != filters.selectedTags) {
                            // The view model's tags are replaced only when the staged set differs.
                            // For example, selected {A, B} and staged [B, C] differ, so all are
                            // cleared and then B and C are selected; staged [B, A] equals the
                            // current set, so nothing changes.
                            filters.deselectAll()
                            for (filter in selected) {
                                filters.select(filter)
                            }
                        }
                        navController.navigateUp()
                    },
                    content = {}
                )
            }
        }
    }
}

/**
 * Registers the product-picker step on the outer editor graph. The view model comes from a
 * composable factory keyed by the back-stack entry, and this route drives both load-failure
 * handling and step-to-step navigation.
 */
fun NavGraphBuilder.includeProductFormRoutes(
    navController: NavController,
    viewModel: @Composable (NavBackStackEntry) -> WelmeTiaEditorViewModel
) {

    composable(
        route = EditorRoute.ProductPickerStep.route
    ) {
        // The factory receives this route's back-stack entry, so the view model is resolved for
        // that entry.
        val editorViewModel = viewModel(it)
        val (state, status) = editorViewModel.promotionFormResult.collectAsNonNullableFormState()
        // The effect restarts whenever status changes, and it opens the fetch-failure dialog only
        // when the status becomes Error.
        LaunchedEffect(status) {
            if (status == ResultStatus.Error) {
                navController.navigate(PromotionFetchingFailedDialog.route)
            }
        }
        // The returned callback serves both the listing's system-back handler and the app-bar back
        // button, so both exits behave the same way.
        val onBack = ConfirmLeaveEditorBackHandler(state, navController)

        // onNext moves the outer controller to the discount step; the nested picker controller is
        // not involved.
        PromotionProductPickerScreen(
            viewModel = editorViewModel,
            onNext = {
                navController.navigate(EditorRoute.DiscountStep.route)
            },
            onBack = onBack,
            content = {
                BackButton { onBack() }
            })
    }

}
