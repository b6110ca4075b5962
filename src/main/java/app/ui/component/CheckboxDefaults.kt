/*
 * Supplies checkbox colours by filling the Material checkbox colour set with app colours and
 * handing them to the library's own defaults, so callers override only the colours they need.
 */
package app.ui.component

import androidx.compose.material.CheckboxColors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object CheckboxDefaults {
    /**
     * The disabled indeterminate default is built from checkedColor, so a caller who passes a
     * checked colour also changes it: a full-alpha checked colour yields that same colour at
     * ContentAlpha.disabled alpha.
     */
    @Composable
    fun colors(
        checkedColor: Color = getEnabledColor(),
        uncheckedColor: Color = getDisabledColor(),
        checkmarkColor: Color = MaterialTheme.colors.surface,
        disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
        disabledIndeterminateColor: Color = checkedColor.copy(alpha = ContentAlpha.disabled)
    ): CheckboxColors {
        // The full package name is needed because this object shares the library object's name,
        // and an unqualified call would resolve to this function and call itself.
        return androidx.compose.material.CheckboxDefaults.colors(
            checkedColor = checkedColor,
            uncheckedColor = uncheckedColor,
            checkmarkColor = checkmarkColor,
            disabledColor = disabledColor,
            disabledIndeterminateColor = disabledIndeterminateColor
        )
    }

    /** The box colour of a checked checkbox, and of an unchecked one. */
    fun getEnabledColor(): Color = app.ui.AppColors.primaryColor

    /**
     * Used as the default box colour for an unchecked checkbox.
     */
    fun getDisabledColor(): Color = app.ui.paletteColor7
}
