package app.shipment

import androidx.paging.compose.LazyPagingItems
import shipment.Shipment

/**
 * Wraps pagingItems.retry() as a () -> Unit to use as a click handler.
 */
internal class RetryPagingAction(
    private val pagingItems: LazyPagingItems<Shipment>
) : () -> Unit {

    override fun invoke() {
        pagingItems.retry()
    }
}
