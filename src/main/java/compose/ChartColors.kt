/*
 * Defines two seven-color chart palettes, maps each color of the first onto the second by
 * position, and picks an animated color from a number's sign.
 */
package compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui.AppColors

val palette01 = Color(0xFF4270ED)
val palette02 = Color(0xFF00D782)
val palette03 = Color(0xFFC2D2FF)
val palette04 = Color(0xFF3C4659)
val palette05 = Color(0xFF9473D6)
val palette06 = Color(0xFFFF96A3)
val palette07 = Color(0xFFD3D6DA)

val palette08 = Color(0xFF095796)
val palette09 = Color(0xFF15BD66)
val palette10 = Color(0xFF96B2FF)
val palette11 = Color(0xFF263147)
val palette12 = Color(0xFF7956B0)
val palette13 = Color(0xFFEB6570)
val palette14 = Color(0xFFA8ACB5)

val positiveColors by lazy{
    listOf(
        palette01,
        palette02,
        palette03,
        palette04,
        palette05,
        palette06,
        palette07,
    )
}

val negativeColors by lazy {
    listOf(
        palette08,
        palette09,
        palette10,
        palette11,
        palette12,
        palette13,
        palette14,
    )
}

/**
 * Compares by color value: palette01 gives palette08 and palette07 gives palette14, while any
 * other color, the second palette's own included, gives null.
 */
fun Color.toPresetColor(): Color? {
    return when (this) {
        palette01 -> palette08
        palette02 -> palette09
        palette03 -> palette10
        palette04 -> palette11
        palette05 -> palette12
        palette06 -> palette13
        palette07 -> palette14
        else -> null
    }
}

@Composable
fun Number?.positivityColor(
    label: String = "Color of Number Positivity",
    default: Color = LocalContentColor.current,
): State<Color> {
    // A null receiver counts as zero and so gets the non-negative color.
    val numToCompare = this?.toFloat() ?: 0f
    // Only NaN fails both tests and falls to default; -2.5 picks paletteColor19, while 0 picks
    // paletteColor14.
    val color = when {
        numToCompare < 0f -> AppColors.paletteColor19
        numToCompare >= 0f -> AppColors.paletteColor14
        else -> default
    }
    // Animates toward the new target whenever the chosen color changes.
    val c = animateColorAsState(
        targetValue = color,
        label = label,
    )
    return c
}
