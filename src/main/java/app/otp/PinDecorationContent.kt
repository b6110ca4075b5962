/*
 * Decorates the text field by stacking two layers in a full-width Box: the row of PIN boxes below
 * and the real inner text field drawn over it.
 */
package app.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Keeps no state of its own and forwards the values CorePinCodeTextField built unchanged to
 * PinBoxes.
 */
internal class PinDecorationContent(
    private val horizontalArrangement: Arrangement.Horizontal,
    private val textStyle: TextStyle,
    private val length: Int,
    private val state: TextFieldState,
    private val focused: MutableState<Boolean>,
    private val content: @Composable (textModifier: Modifier, index: Int, isFocused: Boolean) -> Unit,
    private val startOffset: MutableState<Float?>,
    private val endOffset: MutableState<Float?>
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // wrapContentWidth centers the row in the full-width Box whenever it measures
            // narrower.
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = horizontalArrangement
            ) {
                // textStyle becomes the ambient style for every box's content.
                ProvideTextStyle(textStyle) {
                    PinBoxes(length, state, focused, content, startOffset, endOffset)
                }
            }
            // The real text field lies over the boxes with invisible text and cursor
            Box(modifier = Modifier.fillMaxWidth(), propagateMinConstraints = true) {
                // Together with fillMaxWidth, propagateMinConstraints stretches the inner field
                // across the full width.
                innerTextField()
            }
        }
    }
}
