package product.listing.ui

import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.Identifiable

/**
 * Adapts a nullable completion callback into a plain () -> Unit that always ends by calling
 * dataSource.k(), even when no callback is given.
 */
class ItemActionCallback(
    private val onComplete: (() -> Unit)?,
    private val dataSource: LazyPagingItems<Identifiable<Any?>>
) : () -> Unit {
    /**
     * onComplete runs before dataSource.k(). A null onComplete is skipped, but k() still runs.
     */
    override fun invoke() {
        onComplete?.invoke()
        dataSource.k()
    }
}
