/*
 * Calls retry() on the paging items, which repeats only the failed loads.
 */
package topsellingproducts

import androidx.paging.compose.LazyPagingItems

internal class RetryFunction(
    private val receiver: LazyPagingItems<*>,
) : () -> Unit {
    override fun invoke() {
        receiver.retry()
    }
}
