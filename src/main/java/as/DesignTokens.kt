package `as`

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui.sanitizeDecimal
import app.ui.sanitizeInteger
import app.ui.shimmerPlaceholder
import app.ui.appendMaskChar as appendMaskCharOfUi
import uikit.onFocusGained

// The app's colours (app.ui.AppColors and its palette) under this package's name, which some
// components import them by.

typealias AppColors = app.ui.AppColors

val PrimaryColor: Color get() = app.ui.paletteColor26
val TextColorPrimary: Color get() = app.ui.paletteColor1
val TextColorError: Color get() = app.ui.paletteColor19
val PlaceholderColor: Color get() = app.ui.paletteColor3
val RequiredAsteriskColor: Color get() = app.ui.paletteColor19
val VerifiedColor: Color get() = app.ui.paletteColor14
val ctaContentColor: Color get() = app.ui.paletteColor26
val paletteColor6: Color get() = app.ui.paletteColor6
val paletteColor42: Color get() = app.ui.paletteColor42
val headingFontFamily: FontFamily get() = app.ui.headingFontFamily
val appFontFamily: FontFamily get() = app.ui.appFontFamily

/** Foundation's clickable, the kit's shimmer and the generic exception handler under this package's names (the promotion detail). */
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)
fun Modifier.shimmer(visible: Boolean): Modifier = shimmerPlaceholder(visible)
@Composable
fun rememberGenericExceptionHandlerEffect(): app.ui.GenericExceptionHandler = app.ui.rememberGenericExceptionHandlerEffect()

/** The kit's number fields' pieces under this package's names (the apply-to-all sheet). */
typealias ThousandsSeparatorTransformation = app.ui.ThousandsSeparatorTransformation
fun filterIntegerInput(text: String): String = text.sanitizeInteger(allowNegation = false)
fun filterDecimalInput(text: String, decimalPlaces: Int = 2): String = text.sanitizeDecimal(decimalPlaces = decimalPlaces, allowNegation = false)
fun Modifier.onFocused(onFocus: () -> Unit): Modifier = onFocusGained(onFocus)

/** The required-field marker (app.ui's appendMaskChar) in the form that passes the builder (the document slots' labels). */
fun appendMaskChar(builder: androidx.compose.ui.text.AnnotatedString.Builder) {
    with(builder) { appendMaskCharOfUi() }
}

/** The number fields' grouping transformation and input filters under the names that the editor's no-variant sheet uses. */
typealias NumberVisualTransformation = app.ui.ThousandsSeparatorTransformation
fun String.filterInteger(allowNegative: Boolean): String = sanitizeInteger(allowNegation = allowNegative)
fun String.filterDecimal(): String = filterDecimalInput(this)
