/*
 * Loads one inventory item and submits stock updates for it, keeping the latest submission outcome
 * in one state flow. That state flows through ResultErrorFlow and then AmountItemsFlow, so items
 * holds the Amount errors of the current outcome. clearError resets the state to null, which also
 * empties items.
 */
package inventory.editor2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableFlowDataBus
import app.inventory.usecase.GetInventoryUseCase
import app.inventory.usecase.UpdateInventoryUseCase
import app.inventory2.InventoryItem
import app.inventory2.ProductSortField
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateSubmissionException
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import error.Error
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InventoryEditorViewModel(
    val getInventoryUseCase: GetInventoryUseCase,
    private val updateInventoryUseCase: UpdateInventoryUseCase,
    private val initialProductId: Long,
) : ViewModel() {

    // Emits Loading first, then the loaded item.
    val inventoryItem = RefreshableFlowDataBus<InventoryItem?>(
        block = {
            flow {
                emit(Result.Loading)
                emit(
                    getInventoryUseCase(
                        inventoryId = initialProductId
                    )
                )
            }
        }
    )

    /**
     * Null means no submission yet or cleared; Loading while a submit runs.
     */
    private val mutableResult = MutableStateFlow<Result<Unit>?>(null)
    val result = mutableResult.asStateFlow()

    // Field errors of the last submission, keyed by field.
    private val errorsByType = ResultErrorFlow(mutableResult)
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    /**
     * Started eagerly, so the value tracks mutableResult from construction; non-error results
     * yield an empty list.
     */
    val items: StateFlow<List<Error>> = AmountItemsFlow(errorsByType)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    fun clearError() {
        mutableResult.value = null
    }

    fun submitStockUpdate(
        updateType: InventoryUpdateType,
        fieldValue: String,
        inventoryItem: InventoryItem,
        overwrite: Boolean,
    ) {
        val value = fieldValue.toLongOrNull()
        // Input such as "" or "12a" parses to null and becomes an Amount InventoryEmptyAmount
        // error without calling the use case, while "-5" parses and goes through.
        if (fieldValue.isEmpty() || value == null) {
            mutableResult.value = Result.Error(
                InventoryUpdateSubmissionException(
                    causes = mapOf(
                        ProductSortField.Amount to listOf(ErrorCode.InventoryEmptyAmount)
                    )
                )
            )

            return
        }
        viewModelScope.launch {
            // Loading replaces any earlier error, so items empties while the request is in flight.
            mutableResult.value = Result.Loading
            // Overwrite becomes the flag that skips the negative available-amount check; the
            // returned Result becomes the new state.
            mutableResult.value = updateInventoryUseCase(
                inventoryItem = inventoryItem,
                type = updateType,
                amount = value,
                skipNegativeAvailableAmountCheck = overwrite
            )
        }
    }

}
