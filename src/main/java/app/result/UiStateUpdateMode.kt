/*
 * Three modes: leave the UI state, update it, or update it only with data.
 */
package app.result

enum class UiStateUpdateMode {
    DoNothing,
    UpdateUiState,
    UpdateUiStateOnlyWhenHasData,
}
