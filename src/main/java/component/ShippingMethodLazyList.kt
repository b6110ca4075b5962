package component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.promotion2.ListHeader
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.ui.model.ListingViewState

/**
 * The shipping methods' list as the shipping-method picker's screen calls it: over the rows, the sort order (tapped to
 * change it, not while searching) beside the count, or in a picker with a most the picked ones out of it; then each row
 * that [itemContent] draws, with dividers between them if [showDividers]. While loading it shows a progress indicator,
 * and after a failed refresh a retry.
 */
@Composable
fun <T : Any, S : BaseSortingOption<*>> CoreShippingMethodLazyList(
    viewState: ListingViewState,
    items: LazyPagingItems<T>,
    modifier: Modifier,
    listState: LazyListState,
    sortingOption: S?,
    totalCount: Int,
    selectedCount: Int,
    maxSelectionCount: Int,
    onRefresh: () -> Unit,
    onNavigateToSortingOptions: () -> Unit,
    isSearching: Boolean,
    showDividers: Boolean,
    isPicker: Boolean,
    itemContent: @Composable LazyItemScope.(index: Int, item: T?) -> Unit,
) = LazyColumn(modifier, listState) {
    item {
        ListHeader {
            val header = this
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                if (sortingOption != null) header.LeadingHeading(onNavigateToSortingOptions, enabled = !isSearching) { Text(sortingOption.getFullName()) }
                header.trailingHeadingText(
                    if (isPicker && maxSelectionCount != Int.MAX_VALUE) stringResource(R.string.product_picker_selected_of, selectedCount, maxSelectionCount)
                    else "$totalCount",
                )
            }
        }
    }
    when (viewState) {
        ListingViewState.Loading -> item { CircularProgressIndicator() }
        ListingViewState.RefreshError -> item { TextButton(onRefresh) { Text(stringResource(R.string.retry)) } }
        else -> Unit
    }
    items(items.itemCount) { index ->
        itemContent(index, items[index])
        if (showDividers && index < items.itemCount - 1) Divider()
    }
}
