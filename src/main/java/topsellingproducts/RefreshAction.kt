/*
 * Action that calls refresh() on any LazyPagingItems, whatever its item type.
 */
package topsellingproducts

import androidx.paging.compose.LazyPagingItems

private class RefreshAction(
    private val pagingItems: LazyPagingItems<*>,
) : () -> Unit {
    override fun invoke() {
        pagingItems.refresh()
    }
}
