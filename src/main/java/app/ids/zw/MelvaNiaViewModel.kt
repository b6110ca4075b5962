/*
 * Holds print screen state for the order number read from the saved state, exposing the history
 * query as a shared StateFlow and a separate result for the print-date update.
 */
package app.ids.zw

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.print2.PrintHistoryQuery
import app.print2.PrintOrderNotifier

class MelvaNiaViewModel(
    savedStateHandle: SavedStateHandle,
    getPrintUseCase: PrintHistoryQuery,
    private val updateLatestPrintDateUseCase: PrintOrderNotifier,
) : ViewModel() {
    /**
     * A missing key becomes an empty string, so the history query still runs with it and
     * updateLatestPrintDate returns early.
     */
    private val orderNo: String = savedStateHandle.get<String>("orderNo") ?: ""

    /**
     * Upstream stays collected five seconds after the last subscriber leaves, so a quick
     * resubscription reuses it instead of restarting the query.
     */
    val uiState = melvaNiaUiState(orderNo, getPrintUseCase).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = PrintUiState.Loading,
    )

    /**
     * Null until the first update finishes, then Success or Error holding the caught exception.
     */
    private val mutableState = MutableStateFlow<Result<Unit>?>(null)
    val state = mutableState.asStateFlow()

    fun updateLatestPrintDate() {
        // orderNo may hold several comma-separated order numbers
        val orderNos = orderNo.split(",")
        if (orderNo.isBlank()) return

        viewModelScope.launch {
            try {
                updateLatestPrintDateUseCase.notifyPrintOrders(orderNos)
                mutableState.value = Result.Success(Unit)
            } catch (e: Exception) {
                mutableState.value = Result.Error(e)
            }
        }
    }
}
