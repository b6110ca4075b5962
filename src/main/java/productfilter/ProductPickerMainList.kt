package productfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.promotion2.ListHeader
import app.ui.AppDrawables
import app.ui.component.AnimatedBottomBar
import app.ui.component.AppBarNavScope
import app.ui.component.ButtonRowScope
import app.ui.component.Placeholder
import app.ui.component.SearchToolbarTextField
import androidx.compose.foundation.layout.statusBarsPadding
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.Identifiable
import com.linecorp.renvizo.core.ui.model.ListingViewState
import product.listing.ui.ListingContent
import product.listing.ui.ProductListingScaffold
import product.listing.ui.ScaffoldTopBarScope

// The picker's listing (moved out of ProductPickerScreen.kt, which compiles only with the picker's other form), with the
// pieces it lays out: its top bar's scope, the count header and the confirm bar.

/**
 * Main listing of the product picker with a pull-to-refresh list and a confirm bar that is hidden
 * while the listing failed to refresh.
 */
@Composable
fun <K, T : Identifiable<out K>, S : BaseSortingOption<*>> ProductPickerMainListScreen(
    items: LazyPagingItems<T>,
    totalCount: Int,
    sortingOption: S,
    selectedCount: Int,
    onNavigateToSortingOptions: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    isSearching: Boolean = false,
    isFiltered: Boolean = false,
    minSelectionCount: Int = 1,
    maxSelectionCount: Int = Int.MAX_VALUE,
    listState: LazyListState = rememberLazyListState(),
    topBar: @Composable ProductPickerTopBarScope.() -> Unit,
    bottomBar: @Composable ButtonRowScope.() -> Unit = {},
    itemContent: @Composable LazyItemScope.(index: Int, item: T?) -> Unit,
) {
    // Runs on every composition and throws IllegalArgumentException from composition when the
    // counts are invalid, for example when a selection map has a capacity of zero.
    validateSelectionCount(minSelectionCount, maxSelectionCount)
    val loadState = items.loadState
    val itemCount = items.itemSnapshotList.size
    // The derived state is rebuilt whenever the load state or the loaded item count changes, and
    // it reads both from items, so the view state follows refresh and append progress without
    // being recomputed on unrelated recompositions.
    val viewState = remember(loadState, itemCount) {
        derivedStateOf { ListingViewState.viewStateOf(items.loadState, items.itemSnapshotList.size) }
    }
    ProductListingScaffold(
        {
            val topBarScope = remember { ProductPickerTopBarScope(items, viewState) }
            topBar(topBarScope)
        },
        modifier.statusBarsPadding(),
        {
            // The confirm bar is hidden only in the RefreshError state and shown in every other
            // state, including loading and empty.
            AnimatedBottomBar(viewState.value != ListingViewState.RefreshError) {
                ProductPickerConfirmBar(selectedCount, minSelectionCount, onConfirm, bottomBar)
            }
        },
    ) { paddingValues ->
        ListingContent(
            items,
            viewState.value,
            Modifier.padding(paddingValues).fillMaxSize(),
            listState,
            isSearching = isSearching,
            isFiltered = isFiltered,
            header = {
                ProductPickerListHeader(
                    totalCount,
                    selectedCount,
                    maxSelectionCount,
                    sortingOption,
                    onNavigateToSortingOptions,
                )
            },
            emptyContent = { ProductPickerNoProductPlaceholder() },
            itemContent = itemContent,
        )
    }
}

/**
 * Placeholder shown when the picker has no product to list.
 */
@Composable
fun ProductPickerNoProductPlaceholder(modifier: Modifier = Modifier) {
    // Shows no image or text, only the centered arrangement of the placeholder.
    Placeholder(
        modifier = modifier,
        icon = {},
        text = {},
        arrangement = Arrangement.Center,
    )
}

/**
 * Examples: min 1 with max 0 fails the first check; min 3 with max 2 fails the second; min 1 with
 * max Int.MAX_VALUE passes.
 */
private fun validateSelectionCount(minSelectionCount: Int, maxSelectionCount: Int) {
    require(minSelectionCount > 0 && maxSelectionCount > 0) {
        "both minSelectionCount $minSelectionCount and maxSelectionCount $maxSelectionCount must be greater than zero"
    }
    require(minSelectionCount <= maxSelectionCount) {
        "minSelectionCount $minSelectionCount must be less than or equal to maxSelectionCount $maxSelectionCount"
    }
}

/** The picker's top bar: the listing's app bar (with its offline and paging-error banners), its menu and a search row. */
class ProductPickerTopBarScope(private val items: LazyPagingItems<*>, private val viewState: State<ListingViewState>) {
    @Composable
    fun AppBar(
        title: @Composable BoxScope.() -> Unit,
        navigationIcon: (@Composable AppBarNavScope.() -> Unit)? = null,
        menu: @Composable RowScope.() -> Unit = {},
        actions: (@Composable ProductPickerTopAppBarActionScope.() -> Unit)? = null,
    ) = ScaffoldTopBarScope.AppBar(
        viewState.value, items, title, navigationIcon = navigationIcon, actions = menu,
        extraContent = actions?.let { row -> { Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { ProductPickerTopAppBarActionScope(this).row() } } },
    )

    @Composable
    fun SortButton(onClick: () -> Unit) = IconButton(onClick) {
        Icon(painterResource(AppDrawables.fabIcon), stringResource(R.string.product_picker_sort_title))
    }
}

/** The row under the picker's app bar: its search field takes the width the row leaves. */
class ProductPickerTopAppBarActionScope(rowScope: RowScope) : RowScope by rowScope {
    fun Modifier.fillRemainingWidth(): Modifier = weight(1f)

    @Composable
    fun SearchField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier) =
        SearchToolbarTextField(value, onValueChange, modifier)
}

/** The sort order (tapped to change it) over the list, beside the number of products, or of those picked out of the most. */
@Composable
fun ProductPickerListHeader(totalCount: Int, selectedCount: Int, maxSelectionCount: Int, sortingOption: BaseSortingOption<*>, onClick: () -> Unit) =
    ListHeader {
        val header = this
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            header.LeadingHeading(onClick) { Text(sortingOption.getFullName()) }
            header.trailingHeadingText(
                if (maxSelectionCount != Int.MAX_VALUE) stringResource(R.string.product_picker_selected_of, selectedCount, maxSelectionCount)
                else pluralStringResource(R.plurals.coupon_applicable_products, totalCount, totalCount),
            )
        }
    }

/** The confirm button: enabled once at least [minSelectionCount] are picked, with the count and the caller's label. */
@Composable
fun ProductPickerConfirmBar(selectedCount: Int, minSelectionCount: Int, onConfirm: () -> Unit, content: @Composable ButtonRowScope.() -> Unit) =
    Button(onConfirm, Modifier.fillMaxWidth().padding(16.dp), enabled = selectedCount >= minSelectionCount) {
        Text("$selectedCount")
        ButtonRowScope(this).content()
    }
