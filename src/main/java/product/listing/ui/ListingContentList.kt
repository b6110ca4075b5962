@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package product.listing.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.res.ext.NoSearchResultPlaceholder
import app.ui.component.GenericErrorPlaceholder
import com.linecorp.renvizo.core.ui.model.ListingViewState

/**
 * A paged listing by its view state: a spinner row while loading, the empty content (or, for a search or a filter,
 * the no-result placeholder), the error placeholder with its retry, else the header over the rows; pull to refresh
 * reloads it.
 */
@Composable
fun <T : Any> ListingContent(
    items: LazyPagingItems<T>,
    viewState: ListingViewState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    isSearching: Boolean = false,
    isFiltered: Boolean = false,
    header: @Composable LazyItemScope.() -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    itemContent: @Composable LazyItemScope.(index: Int, item: T?) -> Unit,
) {
    val pullRefreshState = rememberPullRefreshState(items.loadState.refresh is LoadState.Loading, { items.refresh() })
    Box(modifier.pullRefresh(pullRefreshState)) {
        when (viewState) {
            ListingViewState.Empty -> if (isSearching || isFiltered) NoSearchResultPlaceholder(Modifier.fillMaxSize()) else emptyContent()
            ListingViewState.RefreshError -> GenericErrorPlaceholder(Modifier.fillMaxSize(), enabled = true) { RetryButton { items.refresh() } }
            else -> LazyColumn(Modifier.fillMaxSize(), listState) {
                if (viewState == ListingViewState.List) item(key = "header") { header() }
                items(items.itemCount) { index -> itemContent(index, items[index]) }
            }
        }
    }
}
