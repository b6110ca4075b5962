/*
 * Turns a flow of nullable submission results into a flow of field-to-errors maps, one map per
 * result.
 */
package inventory.editor2

import app.inventory2.ProductSortField
import com.linecorp.renvizo.core.common.result.Result
import error.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultErrorFlow(
    private val upstream: Flow<Result<Unit>?>
) : Flow<Map<ProductSortField, List<Error>>> {

    override suspend fun collect(collector: FlowCollector<Map<ProductSortField, List<Error>>>) {
        // Null or non-error results map to empty.
        upstream.collect(ResultErrorCollector(collector))
    }

}
