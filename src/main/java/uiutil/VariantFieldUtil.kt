/*
 * Numeric-field helpers: a thousands-separator transformation alias, divider modifiers with zero
 * inset, and a filter that keeps digits.
 */
package uiutil

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.bottomDivider as themeBottomDivider
import theme.topDivider as themeTopDivider

typealias NumberVisualTransformation = app.ui.ThousandsSeparatorTransformation

/**
 * Passes 0.dp to the theme's divider.
 */
fun Modifier.topDivider(): Modifier = themeTopDivider(0.dp)

fun Modifier.bottomDivider(): Modifier = themeBottomDivider(0.dp)

/** Keeps the digits (and the first decimal point when [allowDecimal]): "1,2a3" gives "123", "1.5.2" gives "1.52". */
fun String.toNumericText(allowDecimal: Boolean): String {
    // For "1.5.2" with a decimal point allowed: 1, point (seenPoint set), 5, point skipped, 2,
    // giving "1.52".
    val out = StringBuilder()
    var seenPoint = false
    for (c in this) {
        if (c.isDigit()) out.append(c)
        else if (c == '.' && allowDecimal && !seenPoint) { seenPoint = true; out.append(c) }
    }
    return out.toString()
}
