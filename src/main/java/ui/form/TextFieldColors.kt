/*
 * Declares a form field's colour for each state, each as a composable returning State<Color>.
 * Readers of that State recompose when the colour changes, and implementations choose the colour
 * only from the flags passed in.
 */
package ui.form

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** The colours of a form field in each of its states (DefaultFormTextFieldColors gives the app's). */
@androidx.compose.runtime.Stable
interface TextFieldColors {
    @Composable fun textColor(enabled: Boolean): State<Color>
    @Composable fun backgroundColor(enabled: Boolean): State<Color>
    @Composable fun placeholderColor(enabled: Boolean): State<Color>
    /**
     * Takes the interaction source, so the label colour can follow focus or press as well as the
     * enabled and error flags.
     */
    @Composable fun labelColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color>
    /**
     * Here focus arrives as a plain Boolean, unlike the label and icon colours, which read an
     * interaction source.
     */
    @Composable fun indicatorColor(enabled: Boolean, isError: Boolean, focused: Boolean): State<Color>
    @Composable fun errorTextColor(enabled: Boolean): State<Color>
    /**
     * Depends only on isError, so the cursor looks the same whether the field is enabled or
     * disabled.
     */
    @Composable fun cursorColor(isError: Boolean): State<Color>
    @Composable fun helperTextColor(isError: Boolean): State<Color>
    @Composable fun descriptionColor(enabled: Boolean): State<Color>
    @Composable fun outerIconIndicatorColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color>
    @Composable fun outerLeadingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color>
    @Composable fun outerTrailingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color>
    @Composable fun leadingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color>
    @Composable fun trailingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color>
}
