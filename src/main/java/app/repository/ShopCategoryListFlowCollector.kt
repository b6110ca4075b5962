package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Instant
import quavotia.ShopCategory

/**
 * Transforms a flow of results that includes the cache time associated with the shop category
 * list into a flow of the shop category list.
 */
internal class ShopCategoryListFlowCollector(
    private val collector: FlowCollector<Result<List<ShopCategory>>>,
) : FlowCollector<Result<Pair<List<ShopCategory>, Instant>>> {
    /**
     * Forwards one result per upstream value, in order; the upstream emitter suspends until the
     * downstream collector has handled it.
     */
    override suspend fun emit(value: Result<Pair<List<ShopCategory>, Instant>>) = collector.emit(
        value.map(ShopCategoryListSelector),
    )
}
