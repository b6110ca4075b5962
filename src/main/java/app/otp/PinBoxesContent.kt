/*
 * Lays out one weighted, fixed-aspect box per PIN position, decides from the selection and the
 * shared focus flag whether each box is highlighted, and gives the caller's content a modifier
 * through which the first two positions report their offsets.
 */
package app.otp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
internal fun RowScope.PinBoxes(
    length: Int,
    state: TextFieldState,
    focused: MutableState<Boolean>,
    content: @Composable (textModifier: Modifier, index: Int, isFocused: Boolean) -> Unit,
    startOffset: MutableState<Float?>,
    endOffset: MutableState<Float?>
) {
    for (index in 0 until length) {
        // Keying by index ties each position's remembered state to its slot.
        key(index) {
            // A collapsed cursor is clamped, so with length 6 and cursor 6 box 5 stays lit; a
            // range lights indices from its start up to but not including its end.
            val selection = state.selection
            // A box is focused when it holds the cursor or lies inside the selection
            val isFocused by rememberUpdatedState(
                (if (selection.collapsed) index == selection.start.coerceIn(0, length - 1) else selection.contains(index)) &&
                    focused.value
            )
            // propagateMinConstraints makes the caller's content fill the whole box cell.
            Box(
                modifier = Modifier.weight(1f).aspectRatio(PinCodeDimens.boxAspectRatio),
                propagateMinConstraints = true
            ) {
                // Remembered per index so the same listener instance survives recompositions.
                content(
                    Modifier.onGloballyPositioned(remember(index) { PinOffsetListener(index, startOffset, endOffset) }),
                    index,
                    isFocused
                )
            }
        }
    }
}
