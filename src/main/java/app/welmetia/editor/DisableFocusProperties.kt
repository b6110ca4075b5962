/*
 * Focus-properties block that makes the modified element unfocusable, applied to the selector's
 * trailing icon button.
 */
package app.welmetia.editor

import androidx.compose.ui.focus.FocusProperties

internal object DisableFocusProperties : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.canFocus = false
    }
}
