package app.shipment

import o5.b_2
import shipment.Shipment

/**
 * Wraps pagingItems.l() as a () -> Unit to use as a click handler.
 */
internal class RetryPagingAction(
    private val pagingItems: b_2<Shipment>
) : () -> Unit {

    override fun invoke() {
        pagingItems.l()
    }
}
