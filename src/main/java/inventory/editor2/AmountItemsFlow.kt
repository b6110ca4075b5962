/*
 * Exposes an upstream flow of field-to-errors maps as a flow of the Amount field's errors.
 */
package inventory.editor2

import app.inventory2.ProductSortField
import error.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmountItemsFlow(
    private val upstream: Flow<Map<ProductSortField, List<Error>>>
) : Flow<List<Error>> {

    override suspend fun collect(collector: FlowCollector<List<Error>>) {
        // Each collect subscribes to upstream afresh.
        upstream.collect(AmountItemsCollector(collector))
    }

}
