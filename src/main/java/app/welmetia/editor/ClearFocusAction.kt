package app.welmetia.editor

import androidx.compose.ui.focus.FocusManager

// Keyboard action: moves focus on from the name field.
internal class ClearFocusAction(private val focusTarget: FocusManager) : (k0.z_2) -> Unit {
    /**
     * Every keyboard action makes the same call on the focus target fixed at construction.
     */
    override fun invoke(keyboardActionScope: k0.z_2) {
        focusTarget.f(androidx.compose.ui.focus.d_2.b.a())
    }
}
