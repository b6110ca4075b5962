/*
 * Composes the listing's top bar as a column: the caller's actions first, then a
 * disconnected-network banner and a pagination-error banner, then the caller's content. Both
 * banners read one network status from a Koin-provided view model, and both also read the paging
 * items' load state. The pagination banner's retry calls retry on the same paging items.
 */
package app.inventory.listing

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.inventory2.InventoryItem
import app.paging.ui.LoadState
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.PaginationLoadErrorBanner
import androidx.compose.foundation.layout.ColumnScope
import network.NetworkStatusViewModel
import network.getNetworkStatus
import org.koin.androidx.compose.koinViewModel

/**
 * Both banners' visibility is worked out from these values on each composition, so nothing is
 * cached between recompositions.
 */
internal class ListingAppBar(
  private val actions: (@Composable ColumnScopeWrapper.() -> Unit)?,
  private val refresher: LazyPagingItems<InventoryItem>,
  private val statusSource: LoadState,
  private val content: (@Composable ColumnScope.() -> Unit)?,
) {

  @Composable
  fun ColumnScopeWrapper.Content() {
    // Null actions add nothing; running them first places them above both banners.
    actions?.invoke(this@Content)

    val networkVM = koinViewModel<NetworkStatusViewModel>()
    // The pagination check below reads f.value again, so both banner checks see the same status
    // within one composition.
    val f = getNetworkStatus(flow = networkVM.networkStatusFlow)
    val networkStatus = f.value

    val listingSource = refresher.loadState

    // The network banner combines the connection status with the listing's load state, not the
    // status alone.
    val isDisplay = shouldDisplayNetworkErrorBanner(
      status = networkStatus,
      listingState = listingSource,
    )
    NetworkDisconnectedBanner(isVisible = isDisplay.value)

    // Pagination Error Banner
    val isPaginationError = shouldDisplayPaginationErrorBanner(
      status = f.value,
      loadState = statusSource,
      listingState = refresher.loadState,
    )
    // The retry on the pagination banner goes through refresher.retry().
    PaginationLoadErrorBanner(isVisible = isPaginationError.value) { refresher.retry() }

    // Content runs last, so it sits below both banners; it can be invoked with this receiver only
    // because a ColumnScopeWrapper is also a ColumnScope.
    content?.invoke(this@Content)
  }
}
