/*
 * Builds a PIN entry field from one BasicTextField whose text, cursor and selection are all
 * transparent, laid over a row of boxes that show the characters. PinCodeTextField clamps the
 * width and draws each box, while CorePinCodeTextField holds the focus flag and the two measured
 * offsets and passes them to PinDecorationContent. The gap between the first two positions becomes
 * the hidden text's letter spacing. Focus changes come back through PinFocusListener to choose the
 * highlighted box.
 */
package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.then
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.border.outlined
import app.ui.font.appFontFamily
import app.ui.form.TextFieldColorDefaults
import ui.form.TextFieldColors
import app.ui.form.focusHighlight
import kotlin.math.abs

/**
 * Box text is read straight from state.text, so an outputTransformation alters only the hidden
 * text, not what the boxes show.
 */
@Composable
fun PinCodeTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    length: Int = 6,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    colors: TextFieldColors = TextFieldColorDefaults.colors(),
    onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // widthIn comes before the caller's modifier, so any width the caller asks for is coerced into
    // the PinCodeDimens range.
    CorePinCodeTextField(
        state = state,
        modifier = Modifier.widthIn(PinCodeDimens.minFieldWidth, PinCodeDimens.maxFieldWidth).then(modifier),
        length = length,
        enabled = enabled,
        readOnly = readOnly,
        inputTransformation = inputTransformation,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        outputTransformation = outputTransformation
    ) { textModifier, index, isFocused ->
        val borderColor by colors.borderColor(enabled, isError, isFocused)
        // Only the border reacts to isFocused and isError; background and text colors follow
        // enabled alone.
        val backgroundColor by colors.backgroundColor(enabled)
        val textColor by colors.textColor(enabled)
        val shape = RoundedCornerShape(4.dp)
        Box(
            modifier = Modifier
                .focusHighlight(isFocused)
                .outlined(1.dp, borderColor, shape)
                .background(backgroundColor, shape),
            contentAlignment = Alignment.Center
        ) {
            // getOrNull leaves boxes past the text empty, e.g. text "12" fills boxes 0 and 1 and
            // shows "" in 2 to 5; textModifier sits on the Text, so offsets are measured from it
            // rather than from the box.
            Text(
                text = state.text.getOrNull(index)?.toString() ?: "",
                modifier = textModifier,
                style = TextStyle(
                    color = textColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    lineHeight = 32.sp
                )
            )
        }
    }
}

/**
 * textStyle gives only its font size to the hidden text and is otherwise provided as the ambient
 * style of the box row.
 */
@Composable
private fun CorePinCodeTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    length: Int = 6,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    inputTransformation: InputTransformation? = null,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    outputTransformation: OutputTransformation? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(PinCodeDimens.boxSpacing),
    content: @Composable (textModifier: Modifier, index: Int, isFocused: Boolean) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Saved across recreation; written by PinFocusListener and read by PinBoxes to gate every
    // box's highlight.
    val textFieldFocused = rememberSaveable { mutableStateOf(false) }
    // Filled by PinOffsetListener in root pixels and null until that position is laid out.
    val startOffset = remember { mutableStateOf<Float?>(null) }
    val endOffset = remember { mutableStateOf<Float?>(null) }
    val density = LocalDensity.current
    // Gap between the first two boxes, used as letter spacing of the hidden text
    val gap by remember {
        // Recomputed only when an offset changes, e.g. start 300 px and end 340 px at density 2
        // give 20 dp; with length 1 index 1 never reports, so the gap stays 0 dp.
        derivedStateOf {
            with(density) {
                val (start, end) = startOffset.value?.toDp() to endOffset.value?.toDp()
                if (start != null && end != null) Dp(abs(end.value - start.value)) else Dp(0f)
            }
        }
    }
    val isPressed by interactionSource.collectIsPressedAsState()
    // A press reported by the shared interaction source requests focus for the field.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            focusRequester.requestFocus()
        }
    }
    // Focus is also requested once when the field first enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Transparent handles and selection background keep the hidden selection invisible; selected
    // boxes show it through isFocused instead.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = Color.Transparent
        )
    ) {
        // Trims surrounding whitespace and cuts to length, then maxLength enforces the limit
        // again; e.g. pasting " 123456 " into six boxes keeps "123456".
        val pinTransformation = InputTransformation.byValue(remember(length) { PinMaxLengthFilter(length) })
            .then(InputTransformation.maxLength(length))
        // The caller's inputTransformation runs after the PIN filter and so sees trimmed,
        // length-limited text; the gap converted to sp spaces the hidden characters.
        BasicTextField(
            state = state,
            modifier = Modifier
                .focusable(enabled = true)
                .focusRequester(focusRequester)
                .onFocusChanged(remember(textFieldFocused) { PinFocusListener(textFieldFocused) })
                .then(modifier),
            enabled = enabled,
            readOnly = readOnly,
            inputTransformation = inputTransformation?.let { pinTransformation.then(it) } ?: pinTransformation,
            textStyle = TextStyle(
                color = Color.Transparent,
                fontSize = textStyle.fontSize,
                letterSpacing = with(LocalDensity.current) { gap.toSp() }
            ),
            keyboardOptions = keyboardOptions,
            onKeyboardAction = onKeyboardAction,
            lineLimits = TextFieldLineLimits.SingleLine,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(Color.Transparent),
            outputTransformation = outputTransformation,
            decorator = PinDecorationContent(
                horizontalArrangement,
                textStyle,
                length,
                state,
                textFieldFocused,
                content,
                startOffset,
                endOffset
            )
        )
    }
}
