/*
 * Passes each field-to-errors map downstream as just its Amount error list.
 */
package inventory.editor2

import app.inventory2.ProductSortField
import error.Error
import kotlinx.coroutines.flow.FlowCollector

class AmountItemsCollector<T>(
    private val collector: FlowCollector<List<Error>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val map = value as Map<ProductSortField, List<Error>>
        // A map without an Amount entry emits an empty list.
        collector.emit(map[ProductSortField.Amount] ?: emptyList())
    }

}
