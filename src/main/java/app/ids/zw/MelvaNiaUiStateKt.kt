/*
 * Turns the print history for an order number into a flow of screen states: the query's flow is
 * wrapped by asResult, and each Result is mapped one-to-one onto a PrintUiState.
 */
package app.ids.zw

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.print.PrintOrder
import app.print2.PrintHistoryQuery

fun melvaNiaUiState(
    orderNo: String,
    getPrintUseCase: PrintHistoryQuery,
): Flow<PrintUiState> = getPrintUseCase
    .fetchPrintHistory(orderNo)
    .asResult()
    .toUiStateFlow()

/**
 * Error keeps no exception, so the UI state carries no cause; Success passes the order list
 * through unchanged.
 */
private fun Flow<Result<List<PrintOrder>>>.toUiStateFlow() = map {
    when (it) {
        is Result.Success -> PrintUiState.Success(prints = it.data)
        is Result.Loading -> PrintUiState.Loading
        is Result.Error -> PrintUiState.Error
    }
}
