/*
 * Builds the applicable-product picker for the coupon discount editor: a row composable for one
 * product, a screen that hosts the listing inside its own bottom-sheet navigation, and the route
 * registration that connects them. includeProductPickerRoutes gets a view model for each back
 * stack entry and derives the selection state from it. It then passes ProductPickerScreen its
 * callbacks for confirming, exiting and list content. System back and the exit callback both go
 * through handleBack, which tracks a "back" action and then either asks before leaving or pops the
 * outer back stack. While the screen is composed, listing events are forwarded to the analytics
 * tracker.
 */
package app.coupon.picker2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import couponui.PriceSubtitle
import couponui.VariantStockSubtitle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import listing.ProductListAsyncImage
import listing.ProductListItemLayout
import product.listing.ui.ProhibitedProductBadge
import product.listing.ui.SelectionMode
import product.variant.CouponProduct
import productfilter.ProductPickerDestination
import app.coupon.route.CouponRoute
import sheet.ItemPickerScope
import sheet.SheetDefaults
import tracking.AnalyticsTracker
import tracking.analyticsEvent
import tracking.trackAction
import trackingui.screenViewingEffect
import trackingui.trackerLocal
import transitions.defaultEnterTransition
import transitions.defaultExitTransition
import transitions.defaultPopEnterTransition
import transitions.defaultPopExitTransition
import app.coupon.picker.ApplicableItemPickerViewModel

/**
 * Shows one product row. In SelectionMode.Default the trailing slot holds an options icon, and in
 * either selection mode it holds a check icon bound to isChecked. isChecked defaults to true when
 * callers omit it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductListItem(
    product: CouponProduct,
    modifier: Modifier = Modifier,
    isChecked: Boolean = true,
    selectionMode: SelectionMode = SelectionMode.Default,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit,
    onOptionClick: () -> Unit,
) {
    // Only SelectionChecked highlights the card, so SelectionUnchecked shows the check icon
    // without the selected-card look.
    val isCardSelected = selectionMode == SelectionMode.SelectionChecked
    
    ProductListItemLayout(
        image = {
            ProductListAsyncImage(
                product.imageUrl,
                null,
                fallbackImageRes = product.fallbackImage,
            )
        },
        trailing = {
            AnimatedContent(
                targetState = selectionMode,
                contentKey = { mode ->
                    when (mode) {
                        // Both selection modes share key 2, so switching between checked and
                        // unchecked keeps the same content without a transition. Only moving
                        // between Default (key 1) and a selection mode animates.
                        SelectionMode.Default -> 1
                        SelectionMode.SelectionChecked, SelectionMode.SelectionUnchecked -> 2
                    }
                },
                label = "Trailing icon",
            ) { mode ->
                when (mode) {
                    SelectionMode.Default -> {
                        ProductListItemOptionsIcon(onOptionClick = onOptionClick)
                    }

                    SelectionMode.SelectionChecked,
                    SelectionMode.SelectionUnchecked,
                        -> {
                        ProductListItemCheckIcon(
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange,
                        )
                    }
                }
            }
        },
        leadingLabel = {
            Text(product.name)
        },
        subtitle = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Price and stock sit in a column 4dp apart under the product name.
                PriceSubtitle(
                    confirmedProduct = product,
                )
                VariantStockSubtitle(
                    product = product,
                )
            }
        },
        isChecked = isChecked,
        isCardSelected = isCardSelected,
        modifier = modifier,
        onClick = onClick,
        onLongClick = onLongClick,
        bottomContent = {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Badges wrap onto new lines with 8dp gaps both ways.
                ProductFlowRowContent(product = product)
            }
        },
    )
}

/**
 * Hosts the picker in a ModalBottomSheetLayout. Its inner NavController is separate from the outer
 * one used by includeProductPickerRoutes. The scaffold receives innerNavController, while back and
 * exit are left to the callbacks passed in.
 */
@Composable
private fun ProductPickerScreen(
    listingState: ProductPickerListingState,
    selectionState: DiscountSelectionViewModel,
    onBackClick: () -> Unit,
    onExit: () -> Unit,
    content: @Composable (ItemPickerScope) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selection = selectionState.selection
    val selectionAnalyticsLabel = selectionState.label
    val tracker = trackerLocal.current
    // Records a screen view under the selection's label.
    screenViewingEffect(selectionAnalyticsLabel)
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The bottom-sheet navigator must be given to rememberNavController so that sheet destinations
    // on this controller render in the layout below.
    val innerNavController = rememberNavController(bottomSheetNavigator)

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Each event string is tracked as an action under the selection's
    // label, which is read at the moment each event arrives.
    LaunchedEffect(Unit) {
        listingState.events
            .drop(0)
            .collectLatest { action -> sendEvent(tracker, selectionState.label, action) }
    }
    
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = modifier,
        scrimColor = SheetDefaults.scrimColor,
        sheetShape = SheetDefaults.shape,
    ) {
        // The inner graph declares only the main listing destination, which is also where it
        // starts.
        NavHost(
            navController = innerNavController,
            startDestination = ProductPickerDestination.MainListing.route,
            enterTransition = defaultEnterTransition,
            exitTransition = defaultExitTransition,
            popEnterTransition = defaultPopEnterTransition,
            popExitTransition = defaultPopExitTransition,
        ) {
            composable(ProductPickerDestination.MainListing.route) {
                ApplicableItemPickerScaffold(
                    listingState = listingState,
                    selection = selection,
                    screenName = selectionAnalyticsLabel,
                    tracker = tracker,
                    navController = innerNavController,
                    onBackClick = onBackClick,
                    onExit = onExit,
                    modifier = modifier,
                    content = content,
                )
            }
        }
    }
}

/**
 * Tracks nothing when no tracker is provided. For example, sendEvent(t, "picker", "search") tracks
 * screen "picker" with action "search" and no extra pairs.
 */
private fun sendEvent(
    tracker: AnalyticsTracker?,
    screen: String,
    action: String,
    vararg params: Pair<String, String>,
) {
    if (tracker != null) {
        tracker.track(analyticsEvent(screen, action, *params))
    }
}

fun NavGraphBuilder.includeProductPickerRoutes(
    navController: NavController,
    viewModel: @Composable (NavBackStackEntry) -> ApplicableItemPickerViewModel,
) {
    // The viewModel lambda is composable and takes the entry, so the factory passed in decides the
    // view model's scope.
    composable(CouponRoute.DiscountEditorScreen.ApplicableProductPicker.route) { entry ->
        val selectionState = viewModel(entry)
        val tracker = trackerLocal.current
        val subState = collectSelectionState(selectionState)
        val selection = subState.selection

        // Intercepts system back so that it takes the same tracked, confirm-if-changed path as
        // onExit rather than popping directly.
        BackHandler {
            handleBack(tracker, subState, navController)
        }

        // The back button confirms the selection through ConfirmSelectionAction, while onExit
        // takes the leave path in handleBack.
        ProductPickerScreen(
            listingState = selectionState.productPicker,
            selectionState = subState,
            onBackClick = ConfirmSelectionAction(tracker, subState, selection, selectionState, navController),
            onExit = {
                handleBack(tracker, subState, navController)
            },
            content = { scope ->
                ProductsList(
                    scope = scope,
                    selectionState = subState,
                    navController = navController,
                )
            },
        )
    }

}

/**
 * Tracks "back" first, then picks the route. When hasChanges is true it navigates to
 * ConfirmLeaveDialog and leaves the picker on the stack. Otherwise it pops the outer back stack,
 * which closes the picker without asking.
 */
private fun handleBack(tracker: AnalyticsTracker?, selectionState: DiscountSelectionViewModel, navController: NavController) {
    if (tracker != null) {
        trackAction(tracker, selectionState.label, "back")
    }
    if (selectionState.hasChanges) {
        navController.navigate(CouponRoute.DiscountEditorScreen.ConfirmLeaveDialog.route)
    } else {
        navController.popBackStack()
    }
}

/** The sub-picker's leaving, under the name that its exit actions call: tracked, and asking first when the selection changed. */
internal fun onExit(tracker: AnalyticsTracker?, viewModel: DiscountSelectionViewModel, navController: NavController) =
    handleBack(tracker, viewModel, navController)

/** A product's badges under its row: a prohibited product's. */
@Composable
private fun ProductFlowRowContent(product: CouponProduct) {
    // Only prohibited products get a badge, so other rows leave the flow row empty.
    if (product.isProhibited) ProhibitedProductBadge()
}
