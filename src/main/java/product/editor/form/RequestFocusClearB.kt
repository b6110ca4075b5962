/*
 * Keyboard action callback that has the held FocusRequesterHolder move focus in
 * FocusDirection.Next for any action scope given.
 */
package product.editor.form

import androidx.compose.ui.focus.FocusDirection
import focus.FocusRequesterHolder
import keyboard.ImeActionScope

internal class RequestFocusClearB(
    private val focusRequesterHolder: FocusRequesterHolder,
) : Function1<ImeActionScope, Unit> {
    override fun invoke(actionScope: ImeActionScope) {
        focusRequesterHolder.requestFocus(FocusDirection.Next)
    }
}
