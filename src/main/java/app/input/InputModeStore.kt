/*
 * Keeps the current InputMode in Compose mutable state behind the InputModeListener getter and
 * setter, so composables that read it recompose when it is set.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

/**
 * Simple wrapper for the `InputMode` state.
 */
class InputModeStore(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeListener {

    private val inputMode = mutableStateOf(initialInputMode)

    override fun getInputMode(): InputMode {
        return inputMode.value
    }

    override fun setInputMode(value: InputMode) {
        inputMode.value = value
    }
}
