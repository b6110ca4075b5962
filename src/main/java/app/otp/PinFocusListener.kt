/*
 * Copies the field's focus state into the shared flag that PinBoxes reads.
 */
package app.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class PinFocusListener(private val focused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        focused.value = it.isFocused
    }
}
