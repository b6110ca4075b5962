/*
 * Draws a product listing's body for one view state: loading placeholders, an empty or
 * no-search-result placeholder, the paged product list under a header, or a refresh error with
 * retry. The class is itself a composable function value, and invoke hands the pair's values to
 * Render. In the list branch, Render composes the header once and then one row per paging slot.
 * Rows read selectedIds to show their check state and send taps to itemCallbacks. The header reads
 * loadingState, the counts and sortingOption.
 */
package product.listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.product.di.TextIds
import app.promotion2.ListHeader
import app.res.ext.NoSearchResultPlaceholder
import app.ui.component.GenericErrorPlaceholder
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState
import product.variant.formatPriceRange

/**
 * dataSource is star-projected here and cast to ProductListingItem only inside Render.
 * loadingState is read during composition, so a change in its value recomposes the header text and
 * the list's bottom padding.
 */
class ListingContentRenderer(
    private val dataSource: LazyPagingItems<*>,
    private val lazyListState: LazyListState,
    private val loadingState: State<Boolean>,
    private val itemCount: Int,
    private val headerCount: Int,
    private val productCount: Int,
    private val sortingOption: BaseSortingOption<*>,
    private val changedBits: Int,
    private val onLoadMore: () -> Unit,
    private val onRetry: () -> Unit,
    private val selectionMode: Int,
    private val selectedIds: CappedSnapshotMap<*, *>,
    private val itemCallbacks: LazyProductListActions,
    private val selectable: Boolean
) : (t.b_2, Pair<ListingViewState, Boolean>, Composer, Int) -> Unit {

    /**
     * Only pair is read: its first value picks the branch, and its second says whether a search
     * query is active.
     */
    override fun invoke(
        transitionScope: t.b_2,
        pair: Pair<ListingViewState, Boolean>,
        composer: Composer,
        changed: Int
    ) = composer.call { Render(pair.first, pair.second) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Render(state: ListingViewState, hasSearchQuery: Boolean) {
        // The cast is unchecked, so an element's type is checked only where an item is used as a
        // ProductListingItem, in itemKey and Row.
        val items = dataSource as LazyPagingItems<ProductListingItem>
        when (state) {
            // Placeholder rows, with the list's padding and spacing but no scroll position of their own.
            ListingViewState.Loading -> LazyColumn(
                Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false,
            ) { items(10) { ProductListItemPlaceholder() } }

            // Only the no-query placeholder offers onRetry; the search-result one has no action.
            ListingViewState.Empty -> if (!hasSearchQuery) {
                ProductEmptyListPlaceholder(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), onRetry)
            } else {
                NoSearchResultPlaceholder(Modifier.fillMaxSize().verticalScroll(rememberScrollState()))
            }

            // With no loaded items, the List state draws an empty Box, so the header is not shown
            // either.
            ListingViewState.List -> if (items.itemCount == 0) {
                Box(Modifier.fillMaxSize())
            } else {
                // The bottom padding leaves room for the selection's floating button.
                LazyColumn(
                    Modifier.fillMaxSize(), lazyListState,
                    PaddingValues(16.dp, 16.dp, 16.dp, if (loadingState.value) 80.dp else 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The fixed key lets the header keep its identity while the product keys below
                    // it change.
                    item("header") { Header() }
                    // Keys come from item ids, so a row keeps its state when items shift. Ids must
                    // be unique in the list, because LazyColumn rejects duplicate keys.
                    items(items.itemCount, items.itemKey { it.id }) { index ->
                        val item = items[index]
                        // A slot that is not loaded yet reads as null. Reading a slot also lets
                        // paging fetch nearby pages.
                        if (item == null) ProductListItemPlaceholder() else Row(item)
                    }
                }
            }

            // Retry here reloads the paging source itself.
            ListingViewState.RefreshError -> GenericErrorPlaceholder(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()), enabled = true,
            ) { RetryButton { dataSource.retry() } }
        }
    }

    /** The sort order (a tap opens its sheet) and the count, "n of max" while selecting. */
    @Composable
    private fun Header() = ListHeader(Modifier.padding(bottom = 8.dp), withTopPadding = false) {
        LeadingHeading(onClick = onLoadMore) { Text(sortingOption.getFullName()) }
        trailingHeadingText(
            if (loadingState.value && itemCount != Int.MAX_VALUE) {
                stringResource(TextIds.productCountWithLimit, productCount, itemCount)
            } else {
                // headerCount both picks the plural form and fills in the number.
                pluralStringResource(com.linecorp.renvizo.R.plurals.product_search_result_count, headerCount, headerCount)
            }
        )
    }

    /** A product's row: a tap, a long tap (where the listener gives an action), the options icon or, while selecting, its check box. */
    @Composable
    private fun Row(item: ProductListingItem) {
        @Suppress("UNCHECKED_CAST")
        val isSelected = (selectedIds as CappedSnapshotMap<Long, *>).containsKey(item.id)
        ProductListItem(
            image = { ProductListAsyncImage(item.imageUrl) },
            trailing = {
                if (selectable) {
                    // A box that is already checked stays enabled so it can be cleared. Once
                    // hasRoom is false, only the unchecked boxes are disabled.
                    Checkbox(isSelected, { itemCallbacks.onItemCheckedChange(item, it) }, enabled = isSelected || selectedIds.hasRoom())
                } else {
                    // When not selecting, the options icon takes the trailing slot instead.
                    OptionIcon { itemCallbacks.onItemOptionClick(item) }
                }
            },
            title = { Text(item.name) },
            details = { Text(formatPriceRange(item)) },
            isChecked = selectable && isSelected,
            onClick = { itemCallbacks.onItemClick(item) },
            onSecondaryClick = itemCallbacks.onItemLongClick.createLongClickAction(item),
        )
    }
}
