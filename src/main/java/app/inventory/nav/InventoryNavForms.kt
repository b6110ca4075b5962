package app.inventory.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import androidx.compose.ui.graphics.Color
import app.inventory.R
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsTracker
import app.inventory.listing.ScaffoldFloatingActionButtonScope
import app.inventory.listing.TopBarScope
import app.inventory2.InventoryItem
import app.paging.ui.LoadState
import app.ui.component.AppBarNavScope
import app.ui.component.ColumnScopeWrapper
import app.ui.component.MyShopAppBar
import app.ui.component.SearchToolbarScope
import com.linecorp.renvizo.feature.inventory.model.SortingOption
import inventory.editor2.InventoryListingViewModel

// The stock listing's screens call their view model, state and app bar in these forms.

/** The listing's state from the paging's load states (and the rows loaded so far). */
internal fun LoadState.Companion.from(states: CombinedLoadStates, itemCount: Int) = fromLoadStateAndCount(states, itemCount)
internal fun LoadState.Companion.from(states: CombinedLoadStates) = fromLoadState(states)

/** The main listing's state: its count (the backend's total), sorting and filters. */
internal fun InventoryListingViewModel.state() = mainListing
internal fun InventoryListingViewModel.State.count() = pageIndexFlow
internal fun InventoryListingViewModel.State.sorting() = sortingOptionState
internal fun InventoryListingViewModel.State.filters() = filterTags

/** The search's query, count, sorting and rows; a new search reloads its pages. */
internal val InventoryListingViewModel.State.SearchListing.query get() = queryState
internal val InventoryListingViewModel.State.SearchListing.count get() = pageIndexFlow
internal val InventoryListingViewModel.State.SearchListing.sortingOption get() = sortingOptionState
internal val InventoryListingViewModel.State.SearchListing.items get() = listing
internal fun InventoryListingViewModel.State.SearchListing.refresh() = nextPage()
internal fun InventoryListingViewModel.clearRecentSearches() = clearRecentSearch()
internal fun InventoryListingViewModel.saveRecentSearch(query: String) = pushToRecentSearch(query)

/** A row's stock item id: the editor's route takes it. */
internal val InventoryItem.id: Long get() = itemId

/** The listing's app bar: title, navigation and actions, and under the bar its header and filter row. */
@Composable
internal fun TopBarScope.ListingAppBar(
    listingState: LoadState,
    pagingItems: LazyPagingItems<InventoryItem>,
    title: @Composable ColumnScope.() -> Unit,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    header: @Composable ColumnScopeWrapper.() -> Unit = {},
    filterBar: @Composable ColumnScopeWrapper.() -> Unit = {},
    bottomContent: @Composable ColumnScopeWrapper.() -> Unit = filterBar,
) = MyShopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, bottomContent = {
    // Under the bar: the header, the offline and paging-error banners, then the filter row.
    with(app.inventory.listing.ListingAppBar(header, pagingItems, listingState) { bottomContent(ColumnScopeWrapper(this)) }) { Content() }
})

/** The search's tracker sends its events. */
internal fun AnalyticsTracker.send(event: AnalyticsEvent) = track(event)

/** A decompiled colour read: the colour itself. */
internal fun Color.u(): Color = this

@Composable
internal fun AppBarTitle() = Text(stringResource(R.string.inventory_main_listing_title))

@Composable
internal fun AppBarNavScope.NavIconButton(onClick: () -> Unit) = BackButton(onClick = onClick)

@Composable
internal fun AppBarNavScope.BackNavigationIcon(onClick: () -> Unit) = BackButton(onClick = onClick)

@Composable
internal fun SearchIcon() = Icon(Icons.Filled.Search, contentDescription = null)

@Composable
internal fun AddIcon() = Icon(Icons.Filled.Add, contentDescription = null)

/** The search's floating sort button, shown on its result list. */
@Composable
internal fun ScaffoldFloatingActionButtonScope.SortBar(
    pagingItems: LazyPagingItems<InventoryItem>,
    lazyListState: LazyListState,
    sortingOption: SortingOption,
    onSortClick: () -> Unit,
    isVisible: Boolean,
) = SortByFloatingActionButton(pagingItems, lazyListState, sortingOption, onSortClick, showFab = isVisible)

/** The search's query field in the app bar (the kit's search field). */
@Composable
internal fun SearchToolbarTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    keyboardActions: KeyboardActions,
    trailingContent: @Composable SearchToolbarScope.() -> Unit = {},
) = app.ui.component.SearchToolbarTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, placeholder = placeholder,
    keyboardActions = keyboardActions, trailingContent = trailingContent,
)

/** The search field fills the app bar's title. */
internal fun Modifier.fillTitle(): Modifier = fillMaxWidth()
