/*
 * Lists three selection states: Default, plus an explicit checked state and an explicit unchecked
 * state.
 */
package shipping.method.ui

enum class SelectionState {
    Default, SelectionChecked, SelectionUnchecked
}
