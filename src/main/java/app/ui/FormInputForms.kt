package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle

// The form inputs' helpers under the names that the MyPayment OTP screens import from app.ui.

/** The text style of a form's text field (the OTP's phone number): the theme's body text. */
class FormTextFieldStyle(val textStyle: TextStyle) {
    companion object {
        @Composable
        fun default(): FormTextFieldStyle = FormTextFieldStyle(MaterialTheme.typography.body1)
    }
}

/** A required field's mark after its label: " *" in the required-mark colour. */
fun AnnotatedString.Builder.appendRequiredMark() {
    append(" ")
    withStyle(SpanStyle(color = AppColors.requiredMarkColor)) { append("*") }
}

/** A tap on this area (outside the fields) takes the focus away, which closes the keyboard. */
fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }
}

/** The digits of [text], at most [maxLength] of them, with its first decimal point too when [allowDecimalPoint]. */
fun filterDigits(text: String, maxLength: Int, allowDecimalPoint: Boolean): String {
    var pointSeen = false
    return text.filter { c ->
        c.isDigit() || (allowDecimalPoint && c == '.' && !pointSeen).also { if (it) pointSeen = true }
    }.take(maxLength)
}
