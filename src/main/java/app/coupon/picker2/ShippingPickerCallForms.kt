package app.coupon.picker2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.coupon.picker.ApplicableItemPickerViewModel
import app.ui.component.AppBarNavScope
import app.ui.state.CappedSnapshotMap
import app.ui.state.FilterTagSelectionState
import picker.listing.state.RowScopeDelegate
import picker.listing.state.SearchableListingState
import picker.listing.state.ShippingMethodFilterScreen
import picker.listing.state.ShippingMethodFilterState
import picker.listing.state.ShippingMethodPickerComposables
import shipping.ShippingMethodType

// The shipping-method picker's calls (ShippingMethodPickerScreen) in the forms that it makes them: the listing state's
// query and pages, its tag filter, the selection's cap, the sub-picker's view model and the app bar with a search field.

/** The typed query and the found methods' pages. */
internal val <T : Any> SearchableListingState<T>.searchText get() = queryState
internal val <T : Any> SearchableListingState<T>.items get() = results()

/** The tags picked in the filter. */
internal val <T> FilterTagSelectionState<T>.entries get() = selectedItems
internal fun <T> FilterTagSelectionState<T>.clear() = deselectAll()

/** The selection's cap and whether one more fits. */
internal val CappedSnapshotMap<*, *>.maxSize get() = maxCount
internal val CappedSnapshotMap<*, *>.canAddMore get() = hasRoom()

/** The sub-picker's view model of this entry, seeded from [viewModel]'s picked items. */
@Composable
internal fun rememberDiscountSelectionViewModel(viewModel: ApplicableItemPickerViewModel) = getSubPickerViewModel(viewModel)

/** isSelectionUnchanged() is true when the selection differs from the one the picker started on. */
internal val DiscountSelectionViewModel.isSelectionUnchanged get() = isSelectionUnchanged()

/** The picked items that the confirm hands the selection to. */
internal val ApplicableItemPickerViewModel.appliedShippingMethods get() = selectedOptions

/** The picker's app bar ([title], navigation and mode content) with the search field under it. */
@Composable
internal fun ShippingMethodPickerComposables.AppBar(
    title: @Composable ColumnScope.() -> Unit,
    modeNavigationIcon: @Composable AppBarNavScope.() -> Unit,
    modeContent: @Composable RowScopeDelegate.() -> Unit,
    searchField: @Composable () -> Unit,
    bottomContent: (@Composable () -> Unit)?,
) = Column {
    AppBar(title, modeNavigationIcon, modeContent)
    searchField()
    bottomContent?.invoke()
}

@Composable
internal fun SearchField(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) =
    ShippingMethodPickerComposables.SearchTextField(value, onValueChange, modifier)

/** The search field's place under the app bar. */
internal fun Modifier.contentArea(): Modifier = fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)

/** The tag filter, leaving by [onBack] or handing the picked tags to [onTagsChanged]. */
@Composable
internal fun ShippingMethodFilterScreen(
    state: ShippingMethodFilterState,
    onBack: () -> Unit,
    onTagsChanged: (List<ShippingMethodType>) -> Unit,
) = ShippingMethodFilterScreen(state, onClose = onBack, onApply = onTagsChanged)
