package app.coupon.picker2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.coupon.picker.ApplicableItemPickerViewModel
import app.ui.component.AppBarNavScope
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import product.listing.ui.SelectionMode
import product.variant.CouponProduct
import productfilter.ProductPickerMainListScreen
import sheet.ItemPickerScope
import tracking.AnalyticsTracker

// The product picker's calls (ProductPickerScreenKt) in the forms that it makes them: the sub-picker's selection state
// (DiscountSelectionViewModel, Koin's, seeded from the applicable-items picker), its rows and its scaffold, the products'
// picker listing (productfilter.ProductPickerMainListScreen) on the coupon's applicable products.

/** The sub-picker's working selection, its tracking label and whether the selection differs from the one it started on. */
internal val DiscountSelectionViewModel.selection get() = getSelection()
internal val DiscountSelectionViewModel.label get() = getLabel()
internal val DiscountSelectionViewModel.screenName get() = getLabel()
/** isSelectionUnchanged() compares the key sets by their symmetric difference: it is true when they differ. */
internal val DiscountSelectionViewModel.hasChanges get() = isSelectionUnchanged()

/** The sub-picker's view model of this entry, seeded from [viewModel]. */
@Composable
internal fun collectSelectionState(viewModel: ApplicableItemPickerViewModel) = getSubPickerViewModel(viewModel)

/** A product's picture when it has none. */
internal val CouponProduct.fallbackImage: Int get() = coupon.R.drawable.img_empty_product

/** The listing's events to track: a search, each time the settled query changes after the first. */
internal val ProductPickerListingState.events get() = debouncedSearchQuery.drop(1).map { "search" }

@Composable
internal fun ProductListItemOptionsIcon(onOptionClick: () -> Unit) =
    IconButton(onOptionClick) { Icon(Icons.Default.MoreVert, stringResource(coupon.R.string.coupon_picker_options)) }

@Composable
internal fun ProductListItemCheckIcon(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) = Checkbox(isChecked, onCheckedChange)

/** A row of the picker, in the form that [ProductRowContent] calls it. */
@Composable
internal fun ProductListItem(
    item: CouponProduct,
    modifier: Modifier,
    selectionMode: SelectionMode,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onOptionClick: () -> Unit,
) = ProductListItem(item, modifier, selectionMode == SelectionMode.SelectionChecked, selectionMode, onClick, null, onCheckedChange, onOptionClick)

/**
 * The picker's listing: the shop's applicable products (paged, with their count and sort order), the search row, a back
 * button that leaves through [onExit], and the confirm button ([onBackClick]) with the number picked.
 */
@Composable
internal fun ApplicableItemPickerScaffold(
    listingState: ProductPickerListingState,
    selection: CappedSnapshotMap<Any, ApplicableOption.Item<*>>,
    screenName: String,
    tracker: AnalyticsTracker?,
    navController: NavController,
    onBackClick: () -> Unit,
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (ItemPickerScope) -> Unit,
) {
    val items = listingState.products.collectAsLazyPagingItems()
    val searchQuery by listingState.searchQuery.collectAsState()
    val sortingOption by listingState.listingState.collectAsState()
    val totalCount by listingState.pageNumberFlow.collectAsState()
    ProductPickerMainListScreen(
        items, totalCount, sortingOption, selection.size,
        onNavigateToSortingOptions = {}, onConfirm = onBackClick, modifier = modifier,
        isSearching = searchQuery.text.isNotBlank(), maxSelectionCount = selection.maxCount,
        topBar = {
            AppBar(
                title = { Text(stringResource(coupon.R.string.applicable_items_title_product)) },
                navigationIcon = { BackButton(onClick = onExit) },
                actions = { SearchField(searchQuery, { listingState.searchQuery.value = it }, Modifier.fillRemainingWidth()) },
            )
        },
        bottomBar = { Text(stringResource(coupon.R.string.coupon_picker_confirm)) },
    ) { index, product -> content(ItemPickerScope(this, index, product)) }
}

/** A product row of the picker: a tap or its check box picks it or puts it back. */
@Composable
internal fun ProductsList(scope: ItemPickerScope, selectionState: DiscountSelectionViewModel, navController: NavController) =
    ProductRowContent(selectionState.selection, tracking.trackerLocal.current ?: AnalyticsTracker(), selectionState.label)(
        scope, scope.index, scope.product, currentComposer, 0,
    )

/** The editor route's path. */
internal val app.coupon.route.CouponRoute.GalvoLixRoute.route: String get() = getRoute()

/** The sub-picker's view model (Koin's, seeded with the picker's channel, mode, discount target and items). */
typealias ApplicableItemSubPickerViewModel = DiscountSelectionViewModel

/** The picker's event: [eventProperties] done on [eventName]'s screen, with [params]. */
internal fun AnalyticsTracker.trackEventWithParams(eventName: String, eventProperties: String, vararg params: Pair<String, String>) =
    track(analytics.AnalyticsEvent.of(eventName, eventProperties, *params))

internal fun NavController.k0(): Boolean = popBackStack()
