/*
 * The three states the print history screen renders: loading, the order list, or failure.
 */
package app.ids.zw

import app.print.PrintOrder

sealed interface PrintUiState {
    data object Loading : PrintUiState
    data class Success(val prints: List<PrintOrder>) : PrintUiState
    data object Error : PrintUiState
}
