package util

import androidx.compose.ui.Modifier
import app.ui.onBlur as blurModifier

/** A number field's text as typed, its digits alone. */
fun String.normalizeNumberInput(): String = filter(Char::isDigit)

/** app.ui's onBlur under the name that the coupon editor's limits import. */
fun Modifier.onBlur(enabled: Boolean = true, action: () -> Unit): Modifier = blurModifier(enabled, action)
