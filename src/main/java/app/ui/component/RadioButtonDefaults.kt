package app.ui.component

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.RadioButtonDefaults as MaterialRadioButtonDefaults

/**
 * Wraps Material's radio button colors so callers get this app's selected color by default. It
 * shares the Material object's name, so that object is imported under an alias.
 */
object RadioButtonDefaults {
    /**
     * Creates a [RadioButtonColors] that represents the default colors used in a
     * [RadioButton].
     *
     * @param selectedColor the color to use for the radio button when selected and enabled.
     * @param unselectedColor the color to use for the radio button when unselected and enabled.
     * @param disabledColor the color to use for the radio button when disabled.
     */
    @Composable
    fun colors(
        selectedColor: Color = Color(0xFF18BD66),
        unselectedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
    ): RadioButtonColors = MaterialRadioButtonDefaults.colors(
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        disabledColor = disabledColor,
    )
}
