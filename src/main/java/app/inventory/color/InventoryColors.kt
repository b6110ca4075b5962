/*
 * Provides animated text colors for inventory quantities, switching to paletteColor30 for flagged
 * values and to baseColor otherwise. A null quantity counts as zero.
 */
package app.inventory.color

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme
import app.ui.paletteColor30

@Composable
internal fun availableQuantityPositivityColor(
    number: Number?,
    baseColor: Color = LocalAppTheme.current.theme,
): State<Color> {
    // Zero is flagged here, so an available quantity of 0 animates to paletteColor30.
    val number = number?.toFloat() ?: 0f
    return animateColorAsState(
        if (number <= 0f) paletteColor30 else baseColor,
        label = "Quantity positivity color",
    )
}

@Composable
internal fun onHandQuantityPositivityColor(
    number: Number?,
    baseColor: Color = LocalAppTheme.current.theme,
): State<Color> {
    val number = number?.toFloat() ?: 0f
    // Only negatives are flagged, so an on-hand count of 0 keeps baseColor, unlike the
    // available-quantity color.
    return animateColorAsState(
        if (number < 0f) paletteColor30 else baseColor,
        label = "On-hand quantity positivity color",
    )
}
