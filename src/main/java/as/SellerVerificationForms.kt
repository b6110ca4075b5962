package `as`

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.formatDecimal as formatDecimalOfUi
import app.ui.sanitizeInteger as sanitizeIntegerOfUi
import theme.errorText as errorTextOfTheme

// The kit's pieces under this package's names, as the onboarding wizard's mobile number step calls them.

/** One space after the text built so far (before the label's info icon). */
fun AnnotatedString.Builder.appendSpace() = append(' ')

/** The typography's error caption. */
val Typography.errorText: TextStyle get() = errorTextOfTheme

/** [text] kept to digits, at most [maxDigits], as a field's new value (cursor kept). */
fun sanitizeInteger(value: TextFieldValue, maxDigits: Int): TextFieldValue =
    value.copy(text = value.text.sanitizeIntegerOfUi(maxDigits = maxDigits, allowNegation = false))

/** The kit's decimal formatting of [text] with at most [maxDigit] digits. */
fun formatDecimal(text: String, maxDigit: Int, allowNegation: Boolean): String =
    text.formatDecimalOfUi(maxDigit = maxDigit, allowNegation = allowNegation)

/** A loading flag shown only once it lasts (the kit's delayed loading visibility). */
@Composable
fun rememberDebouncedState(isLoading: Boolean): State<Boolean> = app.ui.rememberDelayedLoadingVisibilityState(isLoading)

/** The value that [state] holds now. */
fun <T> stateValue(state: State<T>): T = state.value

/** A form field's text style (the kit's form text field style). */
typealias InputStyle = app.ui.FormTextFieldStyle
