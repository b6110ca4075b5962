/*
 * Builds the product picker for a coupon limitation. The composable reads the sort field and sort
 * order from ProductViewModel as flows and collects a paged product list. It hands both, with the
 * caller's selected products, to ProductSelectionContent inside a Scaffold that is wrapped in a
 * bottom-sheet sort menu. Menu clicks write back through setSortBy or setSortOrder, and the new
 * values return through the same flows, which rebuilds the menu items and reruns the tracking
 * effect. Private helpers handle back navigation with an analytics event, search navigation and
 * opening the sheet, and internal wrappers expose them and isScrollingUp to the module under other
 * names.
 */
package productselection

import analytics.AnalyticsTracker
import analytics.analyticsEventOf
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.linecorp.renvizo.core.ui.model.MenuItem
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import app.ui.component.BottomSheetMenu
import displayable.getFinalName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import resources.R
import coupon.limitation.screen2.ProductSelectionRoute
import listing.model.ProductField
import listing.model.SortOrder
import tracking.trackerLocal
import quanotix.ProductViewModel

/**
 * Lets the user pick products; the list can be sorted through a bottom sheet menu.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductSelectionScreen(
    navController: NavController,
    productViewModel: ProductViewModel = koinViewModel(),
    products: List<Product> = listOf(),
    onSelectionChange: (List<Product>) -> Unit,
) {
    val tracker = trackerLocal.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The sheet starts hidden, and only openSortByBottomSheetMenu shows it in this file.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Until the view model's flows emit, the screen sorts as CreatedTime, and the sort order below
    // starts as Ascending.
    val sortBy by productViewModel.getSortBy().collectAsState(initial = ProductField.CreatedTime)
    val sortOrder by productViewModel.getSortOrder().collectAsState(initial = SortOrder.Ascending)
    val coroutineScope = rememberCoroutineScope()

    val listState = rememberLazyListState()
    val interactionSource = remember { MutableInteractionSource() }

    val context = LocalContext.current

    // Each recomposition calls getProducts again, and what that returns decides whether paging
    // restarts.
    val pagingProducts = productViewModel.getProducts().collectAsLazyPagingItems()

    // The sort header path sets this to true only after the sheet has finished opening, and
    // ProductSelectionContent can reset it through its change callback.
    var isShowSortByBottomSheetMenu by remember { mutableStateOf(false) }
    // This flag is set just before setSortBy in the menu click, so the LaunchedEffect can tell a
    // menu change from a sortBy change that came from elsewhere.
    var isSortByChangedFromMenu by remember { mutableStateOf(false) }

    var showFloating by remember { mutableStateOf(true) }
    // The current selection size and 20 are the two format arguments, for example 3 selected gives
    // the string with 3 and 20.
    val selectionCountText = stringResource(R.string.selected_product_count, products.size, 20)

    // Reports changes of the sort field that the user makes from the menu.
    LaunchedEffect(sortBy) {
        // The effect also runs on first composition, but the flag is false then, so no event is
        // sent until the menu changes the field. It is cleared before tracking, so a later sortBy
        // change from outside the menu is not reported.
        if (isSortByChangedFromMenu) {
            isSortByChangedFromMenu = false
            tracker?.track(
                analyticsEventOf(
                    "screen" to "coupon_limitation_product",
                    "clickTarget" to "limitation_product_select_perform_sort",
                    "sort" to sortBy.id,
                ),
            )
        }
    }

    // This is the pressed state of interactionSource. While it stays true, each recomposition of
    // this function calls navigateToProductSearch.
    val isHovered = interactionSource.collectIsPressedAsState().value

    if (isHovered) {
        navigateToProductSearch(
            navController = navController,
        )
    }

    // This is -1 when sortBy is not in defaultFieldList. It only marks the right menu row if
    // defaultFieldList and defaultFieldArray list the fields in the same order.
    val sortSelectedIndex = ProductField.defaultFieldList().indexOf(sortBy)
    val menuItems = ProductField.defaultFieldArray().map { field ->
        MenuItem(
            icon = {
                SortOrderIconRotateAnimation(
                    sortOrder,
                ) { rotation ->
                    AnimatedVisibility(visible = sortBy.id == field.id) {
                        // The arrow is shown only on the row whose id matches the current sortBy,
                        // and its rotation follows sortOrder through the animation wrapper.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_sort_order_arrow),
                            contentDescription = null,
                            modifier = Modifier.rotate(rotation),
                            tint = Color(0xFF18A352),
                        )
                    }
                }
            },
            label = field.getFinalName(),
            onClick = {
                // Selecting the current field again flips the sort order.
                if (sortBy.id == field.id) {
                    // Orders are compared by their value. Any order other than Ascending, not just
                    // Descending, flips to Ascending.
                    productViewModel.setSortOrder(
                        if (sortOrder.value == SortOrder.Ascending.value) SortOrder.Descending
                        else SortOrder.Ascending,
                    )
                } else {
                    // The flag has to be set before setSortBy, because the effect reads it when
                    // the new sortBy arrives.
                    isSortByChangedFromMenu = true
                    productViewModel.setSortBy(field)
                }
            },
        )
    }

    // The menu items and the selected index are rebuilt on every recomposition from the current
    // sortBy and sortOrder.
    BottomSheetMenu(
        sheetState = sheetState,
        menuItems = menuItems,
        selectedIndices = listOf(sortSelectedIndex),
        header = { Spacer(modifier = Modifier.size(20.dp)) },

    ) {
        Scaffold(
            topBar = {
                ProductSelectionScaffold(
                    navController = navController,
                    selected = products,
                    onBack = { navigateBackWithAnalytics(navController, tracker, products) },
                )
            },
            floatingActionButton = {
                SortFloatingIconContent(
                    isScrollingUp = isScrollingUp(listState),
                    tracker = tracker,
                    onClick = {
                        openSortByBottomSheetMenu(coroutineScope, sheetState, keyboardController) {}
                    },
                )
            },
            floatingActionButtonPosition = FabPosition.Center,
        ) { _ ->
            ProductSelectionContent(
                navController = navController,
                tracker = tracker,
                checkedProductList = products,
                pagingProducts = pagingProducts,
                listState = listState,
                selectionCountText = selectionCountText,
                isShowSortByBottomSheetMenu = isShowSortByBottomSheetMenu,
                onShowSortByBottomSheetMenuChange = { isShowSortByBottomSheetMenu = it },
                showFloating = showFloating,
                onShowFloatingChange = { showFloating = it },
                sortBy = sortBy,
                sortOrder = sortOrder,
                onSortClick = {
                    openSortByBottomSheetMenu(coroutineScope, sheetState, keyboardController) {
                        // The floating button opens the same sheet with an empty callback, so only
                        // the header path marks the menu as shown.
                        isShowSortByBottomSheetMenu = true
                    }
                },
                onSearchClick = { navigateToProductSearch(navController) },
                onSelectionChange = onSelectionChange,
                context = context,
                sheetState = sheetState,
            )
        }
    }
}

/**
 * The back stack is popped before the event is built. A null tracker still navigates but records
 * nothing, and "limit" carries the selected count as a string, such as "5".
 */
private fun navigateBackWithAnalytics(
    navController: NavController,
    tracker: AnalyticsTracker?,
    checkedProductList: List<Product>,
) {
    navController.popBackStack()
    tracker?.track(
        analyticsEventOf(
            "screen" to "coupon_limitation_product",
            "clickTarget" to "limitation_product_select_back",
            "limit" to checkedProductList.size.toString(),
        ),
    )
}

/** [navigateBackWithAnalytics] under the name that the app bar's and the sort header's back actions call. */
internal fun navigateBack(navController: NavController, tracker: AnalyticsTracker?, products: List<Product>) =
    navigateBackWithAnalytics(navController, tracker, products)

/** [navigateToProductSearch] under the name that the search row's click calls. */
internal fun navigateToSearch(navController: NavController) = navigateToProductSearch(navController)

private fun navigateToProductSearch(
    navController: NavController,
) {
    // With launchSingleTop, repeated calls while the search destination is already on top do not
    // stack further copies of it.
    navController.navigate(
        route = ProductSelectionRoute.ProductSearch.route,
        builder = { launchSingleTop = true },
    )
}

/**
 * Does nothing if the sheet is already visible. Otherwise it hides the keyboard, then waits for
 * show to finish suspending before running onOpened, so the callback sees an open sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun openSortByBottomSheetMenu(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    keyboardController: SoftwareKeyboardController?,
    onOpened: () -> Unit,
) {
    coroutineScope.launch {
        if (!sheetState.isVisible) {
            keyboardController?.hide()
            sheetState.show()
            onOpened()
        }
    }
}

/** [openSortByBottomSheetMenu] as the sort actions call it: `tracker` runs once the sheet has opened. */
@OptIn(ExperimentalMaterialApi::class)
internal fun openSortMenu(scope: CoroutineScope, sortState: ModalBottomSheetState, popupHost: SoftwareKeyboardController?, tracker: () -> Unit) =
    openSortByBottomSheetMenu(scope, sortState, popupHost, tracker)

/**
 * Animates an angle for the sort arrow from the sort order and passes the current angle to content
 * on each frame.
 */
@Composable
private fun SortOrderIconRotateAnimation(
    targetState: SortOrder,
    content: @Composable (targetState: Float) -> Unit,
) {
    // The transition restarts whenever the sort order passed in changes.
    val transition = updateTransition(targetState = targetState, label = "Icon Transition")
    // Ascending maps to 180 degrees and any other order to 0, eased with the default tween.
    // Flipping from Ascending to Descending therefore animates from 180 down to 0.
    val rotation by transition.animateFloat(
        transitionSpec = { tween() },
        label = "Icon Rotation",
    ) { rotation ->
        if (rotation == SortOrder.Ascending) 180f else 0f
    }

    content(rotation)
}

/**
 * Returns true while the list is at rest or being scrolled towards its top.
 */
@Composable
private fun isScrollingUp(listState: LazyListState): Boolean {
    // These remembered values hold the position seen at the last evaluation, and they reset when a
    // different listState is passed.
    var previousIndex by remember(listState) { mutableIntStateOf(listState.firstVisibleItemIndex) }
    var previousScrollOffset by
        remember(listState) { mutableIntStateOf(listState.firstVisibleItemScrollOffset) }
    return remember(listState) {
        derivedStateOf {
            // When the first visible index changes, the direction comes from the index alone. For
            // example, going from 3 to 2 gives true, and going from 3 to 4 gives false.
            if (previousIndex != listState.firstVisibleItemIndex) {
                previousIndex > listState.firstVisibleItemIndex
            } else {
                // On the same item, the offset decides. Going from 40 to 10 gives true, going from
                // 10 to 40 gives false, and an unchanged offset gives true, so a still list counts
                // as scrolling up.
                previousScrollOffset >= listState.firstVisibleItemScrollOffset
            }.also {
                // The stored position is updated after each result, so the next comparison is
                // against this frame rather than the first.
                previousIndex = listState.firstVisibleItemIndex
                previousScrollOffset = listState.firstVisibleItemScrollOffset
            }
        }
    }.value
}

/** [isScrollingUp] under the name that the floating sort button reads. */
@Composable
internal fun isScrollingUpState(listState: LazyListState): Boolean = isScrollingUp(listState)

/**
 * This is a linear search that returns the first product whose id matches, or null when none does
 * or the list is empty.
 */
fun List<Product>.findProductById(productId: Long): Product? {
    return this.find { it.id == productId }
}

/**
 * This is true once the list holds 20 or more products, so an empty list or one with 19 returns
 * false.
 */
fun List<Product>.isPageFull(): Boolean {
    return size >= 20
}
