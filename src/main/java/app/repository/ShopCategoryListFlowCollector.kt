package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.FlowCollector
import mf0.d_2
import quavotia.ShopCategory

/**
 * Transforms a flow of results that includes the cache time associated with the shop category
 * list into a flow of the shop category list.
 */
internal class ShopCategoryListFlowCollector(
    private val collector: FlowCollector<Result<List<ShopCategory>>>,
) : FlowCollector<Result<Pair<List<ShopCategory>, d_2>>> {
    /**
     * Forwards one result per upstream value, in order; the upstream emitter suspends until the
     * downstream collector has handled it.
     */
    override suspend fun emit(value: Result<Pair<List<ShopCategory>, d_2>>) = collector.emit(
        value.map(ShopCategoryListSelector),
    )
}
