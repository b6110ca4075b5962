/*
 * Calls refresh() on the product paging items, which reloads the list instead of retrying only the
 * failed loads.
 */
package topsellingproducts

import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

internal class RetryAction(
    private val pagingItems: LazyPagingItems<MonthlyProductPerformance>,
) : () -> Unit {
    override fun invoke() {
        pagingItems.refresh()
    }
}
