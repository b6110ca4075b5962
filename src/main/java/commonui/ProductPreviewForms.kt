package commonui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import app.result.ResultStatus
import app.ui.appendMaskChar
import app.ui.limitLength as limitLengthOfUi
import uikit.onFocusGained

// The kit's pieces under this package's names, as the onboarding's product preview reads them.

val AppFontFamily: FontFamily get() = app.ui.appFontFamily
val SubtleTextColor: Color get() = app.ui.paletteColor3

/** The price field's thousands separators. */
typealias PriceVisualTransformation = app.ui.ThousandsSeparatorTransformation

/** The required-field marker after a label. */
fun AnnotatedString.Builder.appendRequiredIndicator() = appendMaskChar()

/** The form of a collected form state (its status aside). */
fun <T> currentValue(state: State<Pair<T, ResultStatus>>): T = state.value.first

fun TextFieldValue.limitLength(maxLength: Int): TextFieldValue = limitLengthOfUi(maxLength)

fun Modifier.onGainFocus(onFocus: () -> Unit): Modifier = onFocusGained(onFocus)

@Composable
fun rememberDelayedLoadingVisibilityState(isLoading: Boolean): State<Boolean> = app.ui.rememberDelayedLoadingVisibilityState(isLoading)

/** The screen's handler of unexpected errors (the kit's generic exception handler). */
@Composable
fun rememberErrorHandler(): app.ui.GenericExceptionHandler = app.ui.rememberGenericExceptionHandlerEffect()
