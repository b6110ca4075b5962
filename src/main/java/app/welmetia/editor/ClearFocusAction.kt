package app.welmetia.editor

import androidx.compose.ui.focus.FocusManager

import androidx.compose.foundation.text.KeyboardActionScope

// Keyboard action: moves focus on from the name field.
internal class ClearFocusAction(private val focusTarget: FocusManager) : (KeyboardActionScope) -> Unit {
    /**
     * Every keyboard action makes the same call on the focus target fixed at construction.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusTarget.f(androidx.compose.ui.focus.d_2.b.a())
    }
}
