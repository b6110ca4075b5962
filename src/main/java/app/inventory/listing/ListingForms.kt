package app.inventory.listing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.inventory.R
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.inventory2.InventoryItem
import app.paging.ui.LoadState
import app.ui.component.ColumnScopeWrapper
import app.ui.state.FilterTagSelectionState
import com.linecorp.renvizo.feature.inventory.model.FilterTag
import com.linecorp.renvizo.feature.inventory.model.SortingOption

// The stock listing's pieces under the names and call forms that its screens (app.inventory.nav) use.

/** The floating sort button's scope (SortByFabScope.kt holds it as ScaffoldFloatingActionButtonScope). */
typealias SortByFabScope = ScaffoldFloatingActionButtonScope

/** The listing's app bar slot: the app bar of app.inventory.nav is drawn in it. */
object TopBarScope

/** The scaffold as the main listing (fab, list) and the search (sortBar, content) call it. */
@Composable
fun InventoryListingScaffold(
    appBar: @Composable TopBarScope.() -> Unit,
    modifier: Modifier = Modifier,
    fab: (@Composable SortByFabScope.() -> Unit)? = null,
    sortBar: (@Composable SortByFabScope.() -> Unit)? = fab,
    list: @Composable (PaddingValues) -> Unit,
) = InventoryListingScaffold(topBar = appBar, modifier = modifier, floatingActionButton = sortBar, content = list)

/** The search's result list. */
@Composable
fun LazyInventoryList(
    viewState: LoadState,
    pagingItems: LazyPagingItems<InventoryItem>,
    lazyListState: LazyListState,
    sortingOption: SortingOption,
    itemCount: Int,
    onSortClick: () -> Unit,
    onItemClick: (InventoryItem) -> Unit,
    modifier: Modifier = Modifier,
) = searchList(viewState, pagingItems, lazyListState, sortingOption, itemCount, onSortClick, onItemClick, modifier)

/** The filter tags' row, as the main listing (filters, onClick) calls it. */
@Composable
fun FilterTabBar(modifier: Modifier = Modifier, filters: FilterTagSelectionState<FilterTag>, onClick: () -> Unit) =
    FilterTabBar(modifier = modifier, state = filters, onFilter = onClick)

/** The filter tags' row, as the search calls it. */
@Composable
fun FilterTagRow(modifier: Modifier = Modifier, filterTags: FilterTagSelectionState<FilterTag>, onClick: () -> Unit) =
    FilterTabBar(modifier = modifier, state = filterTags, onFilter = onClick)

val FilterTagSelectionState.Item<*>.isSelected: Boolean get() = selected

@Composable
fun FilterTag.getFullName(): String = fullName

/** The list's first row while loading, and its last row (clear of the navigation bar). */
internal val itemPadding: @Composable LazyItemScope.() -> Unit get() = LazyInventoryListSingletons.itemPadding
internal val divider: @Composable LazyItemScope.() -> Unit get() = LazyInventoryListSingletons.divider

/** The sort icon that leads the list header's heading. */
@Composable
fun SortIcon() = Icon(painterResource(R.drawable.ic_sort), contentDescription = null)

// The app bar's banners (ListingAppBar) read the network status view model's flow.
internal val network.NetworkStatusViewModel.networkStatusFlow get() = networkStatus

/** A column slot called on the app bar's scope wrapper: it lays out in a column of its own. */
@Composable
internal operator fun (@Composable ColumnScope.() -> Unit).invoke(scope: ColumnScopeWrapper) = Column { this@invoke(this) }
