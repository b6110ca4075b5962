package inventory.editor2

import app.inventory2.ProductSortField
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateSubmissionException
import error.Error
import kotlinx.coroutines.flow.FlowCollector

// Maps a submission result to its field errors; empty unless it failed with a submission exception.
@Suppress("UNCHECKED_CAST")
class ResultErrorCollector<T>(
    private val collector: FlowCollector<Map<ProductSortField, List<Error>>>
) : FlowCollector<T> {

    /**
     * Non-Result values, null, Loading, successes and other failures all give an empty map, so
     * each new result clears the previous errors.
     */
    override suspend fun emit(value: T) {
        val result = value as? Result<Unit>
        val errors = (result as? Result.Error)?.throwable as? InventoryUpdateSubmissionException
        collector.emit(errors?.causes ?: emptyMap())
    }

}
