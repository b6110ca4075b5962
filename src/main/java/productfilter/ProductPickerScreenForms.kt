package productfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.product.listing.SortingAttributeBottomSheetContent
import app.ui.component.AppBarActionsScope
import app.ui.state.CappedSnapshotMap
import app.ui.state.toggle
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import product.listing.ProductListingViewModel.ListingState.MainListing

// ProductPickerScreen.kt's names for the picker's view model, its listing state and selection, and the scope and top
// bar of its list screen.

/** The picker's listing (its products, sort order, count and search query), as the picker screen reads it. */
val ProductPickerViewModel.uiState: MainListing get() = pickerState

/** The picked products, at most the map's [CappedSnapshotMap.maxCount]. */
val ProductPickerViewModel.selectionMap: CappedSnapshotMap<Long, ProductListingItem> get() = productCache

/** A typed search query: the listing searches it (trimmed, after a pause). */
fun ProductPickerViewModel.onSearchQueryChange(query: TextFieldValue) {
    pickerState.queryState.value = query
}

fun ProductPickerViewModel.retryGiftGroups() = giftGroups.refresh()

val MainListing.items get() = listing
val MainListing.sortingOption get() = sortState
val MainListing.totalCount get() = pageCount
val MainListing.searchQuery get() = queryState

/** Whether one more product may be picked. */
val CappedSnapshotMap<*, *>.canAddMore: Boolean get() = hasRoom()

/** The most products that may be picked. */
val CappedSnapshotMap<*, *>.capacity: Int get() = maxCount

/** What the picker's list screen is given: the view model, the confirm action, the app bar's actions and the filter sections. */
class ProductPickerListScreenScope(
    val viewModel: ProductPickerViewModel,
    val onConfirm: (Map<Long, ProductListingItem>) -> Unit,
    val appBarActions: (@Composable AppBarActionsScope.() -> Unit)?,
    val filter: ProductFilterScope.(giftGroups: Result<List<GiftGroup>>, filterState: ProductFilterState) -> Unit,
)

/**
 * The picker's app bar: its title, the caller's app bar actions as its menu and, under it, the search row. The list
 * screen's own actions ([listScreenActions]) need the list screen's scope, which the top bar has not; they are not drawn.
 */
@Composable
fun ProductPickerTopBarScope.TopBar(
    title: @Composable ColumnScope.() -> Unit,
    appBarActions: (@Composable AppBarActionsScope.() -> Unit)?,
    listScreenActions: (@Composable ProductPickerListScreenScope.() -> Unit)?,
    actions: @Composable ProductPickerTopAppBarActionScope.() -> Unit,
) = AppBar(
    title = { androidx.compose.foundation.layout.Column { title() } },
    menu = { appBarActions?.invoke(this) },
    actions = actions,
)

/** The sort sheet over the picker's list: the picked order applies to the list, and the sheet closes. */
@Composable
fun ProductPickerSortingOptionsSheet(viewModel: ProductPickerViewModel, navController: NavController) {
    val selected by viewModel.pickerState.sortState.collectAsState()
    SortingAttributeBottomSheetContent(selected = selected, onSelect = {
        viewModel.pickerState.sortState.value = it
        navController.popBackStack()
    })
}

/** The gift groups picked in the filter, and a tap on one (picked, or no longer). */
val ProductFilterState.selectedGiftGroups get() = giftGroups

fun ProductFilterState.toggleGiftGroup(giftGroup: GiftGroup) = giftGroups.toggle(giftGroup)
