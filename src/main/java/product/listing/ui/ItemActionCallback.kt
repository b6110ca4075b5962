package product.listing.ui

import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.Identifiable

/**
 * Adapts a nullable completion callback into a plain () -> Unit that always ends by calling
 * dataSource.refresh(), even when no callback is given.
 */
class ItemActionCallback(
    private val onComplete: (() -> Unit)?,
    private val dataSource: LazyPagingItems<Identifiable<Any?>>
) : () -> Unit {
    /**
     * onComplete runs before dataSource.refresh(). A null onComplete is skipped, but refresh() still runs.
     */
    override fun invoke() {
        onComplete?.invoke()
        dataSource.refresh()
    }
}
