/*
 * Adds a focus listener that, unless disabled, hands the caller the given value with all of its
 * text selected whenever the field becomes focused.
 */
package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun Modifier.selectAllOnFocus(
    enabled: Boolean = true,
    value: TextFieldValue,
    onUpdate: (TextFieldValue) -> Unit,
): Modifier = then(
    Modifier.onFocusChanged { focusState ->
        if (enabled && focusState.isFocused) {
            onUpdate(value.copy(selection = TextRange(start = 0, end = value.text.length)))
        }
    }
)
