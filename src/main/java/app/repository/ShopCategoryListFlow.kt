package app.repository

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Instant
import quavotia.ShopCategory

/**
 * Emits the upstream results with the cache time dropped, keeping only the shop category list.
 */
internal class ShopCategoryListFlow(
    private val upstream: Flow<Result<Pair<List<ShopCategory>, Instant>>>,
) : Flow<Result<List<ShopCategory>>> {
    /**
     * Each collect call starts a new upstream collection wrapping the given collector, and nothing
     * is kept between collections.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<ShopCategory>>>) {
        upstream.collect(ShopCategoryListFlowCollector(collector))
    }
}
