/*
 * Maps a text field's enabled, error and focus state to a color for each visual part, as an
 * implementation of TextFieldColors. Each method picks a target from the fixed palette given to
 * the constructor and returns it as Compose State. Every method except outerIconIndicatorColor
 * passes that target to animateColorAsState, so a change such as enabled to disabled fades instead
 * of jumping. The methods share no mutable state, and each result depends only on its arguments
 * and the palette. They are composable, so callers must read them during composition, and the
 * returned State follows the arguments on recomposition.
 */
package ui.form

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Most parts get a normal color plus a disabled or error variant, and the method for that part
 * chooses between them from its flags.
 */
internal class DefaultFormTextFieldColors(
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val cursorColor: Color,
    private val errorCursorColor: Color,
    private val focusedIndicatorColor: Color,
    private val unfocusedIndicatorColor: Color,
    private val errorIndicatorColor: Color,
    private val disabledIndicatorColor: Color,
    private val outerIconIndicatorColor: Color,
    private val leadingIconColor: Color,
    private val disabledLeadingIconColor: Color,
    private val outerLeadingIconColor: Color,
    private val disabledOuterLeadingIconColor: Color,
    private val trailingIconColor: Color,
    private val disabledTrailingIconColor: Color,
    private val outerTrailingIconColor: Color,
    private val disabledOuterTrailingIconColor: Color,
    private val backgroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val focusedLabelColor: Color,
    private val unfocusedLabelColor: Color,
    private val disabledLabelColor: Color,
    private val errorLabelColor: Color,
    private val placeholderColor: Color,
    private val disabledPlaceholderColor: Color,
    private val helperTextColor: Color,
    private val errorHelperTextColor: Color,
    private val errorTextColor: Color,
    private val disabledErrorTextColor: Color,
    private val descriptionTextColor: Color,
    private val disabledDescriptionTextColor: Color
) : TextFieldColors {

    @Composable
    override fun textColor(enabled: Boolean): State<Color> {
        // The label string only names the animation for Compose tooling and has no effect on the
        // color.
        return animateColorAsState(
            if (enabled) textColor else disabledTextColor,
            label = "Text color",
        )
    }

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        return animateColorAsState(
            if (enabled) backgroundColor else disabledBackgroundColor,
            label = "Background color",
        )
    }

    @Composable
    override fun placeholderColor(enabled: Boolean): State<Color> {
        return animateColorAsState(
            if (enabled) placeholderColor else disabledPlaceholderColor,
            label = "Placeholder color",
        )
    }

    @Composable
    override fun labelColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Focus is collected as State, so a gain or loss of focus recomposes this call and
        // retargets the animation without the caller passing a focus flag.
        val focused by interactionSource.collectIsFocusedAsState()

        return animateColorAsState(
            when {
                // Branch order sets precedence: error beats disabled, and disabled beats focus.
                // Example: isError = false, enabled = true and focused = true give
                // focusedLabelColor, while isError = true always gives errorLabelColor whatever
                // the other two are.
                isError -> errorLabelColor
                !enabled -> disabledLabelColor
                focused -> focusedLabelColor
                else -> unfocusedLabelColor
            },
            label = "Label color",
        )
    }

    @Composable
    override fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        focused: Boolean
    ): State<Color> {
        // Focus comes in as a plain Boolean here rather than from an interaction source, so the
        // caller must track it. Precedence matches labelColor: error, then disabled, then focused.
        return animateColorAsState(
            when {
                isError -> errorIndicatorColor
                !enabled -> disabledIndicatorColor
                focused -> focusedIndicatorColor
                else -> unfocusedIndicatorColor
            },
            label = "Border color",
        )
    }

    @Composable
    override fun errorTextColor(enabled: Boolean): State<Color> {
        // Only enabled picks this color, so a disabled field shows its error text in
        // disabledErrorTextColor.
        return animateColorAsState(if (enabled) errorTextColor else disabledErrorTextColor, label = "Error text color")
    }

    @Composable
    override fun cursorColor(isError: Boolean): State<Color> {
        // Only isError picks the cursor color, and enabled has no effect on it.
        return animateColorAsState(targetValue = if (isError) errorCursorColor else cursorColor, label = "Cursor color")
    }

    @Composable
    override fun helperTextColor(isError: Boolean): State<Color> {
        // Like the cursor, helper text switches on isError alone and has no disabled variant.
        return animateColorAsState(
            targetValue = if (isError) errorHelperTextColor else helperTextColor,
            label = "Helper text color"
        )
    }

    @Composable
    override fun descriptionColor(enabled: Boolean): State<Color> {
        return animateColorAsState(
            targetValue = if (enabled) descriptionTextColor else disabledDescriptionTextColor,
            label = "Description color"
        )
    }

    @Composable
    override fun outerIconIndicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Returns the same color whatever the flags or focus, with no animation.
        // rememberUpdatedState still wraps it as State so it fits the shared return type.
        return rememberUpdatedState(newValue = outerIconIndicatorColor)
    }

    @Composable
    override fun outerLeadingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Only enabled picks this color; isError and the interaction source do not change it, and
        // the same holds for the other three icon methods below.
        return animateColorAsState(
            targetValue = if (enabled) outerLeadingIconColor else disabledOuterLeadingIconColor,
            label = "Outer leading icon color",
        )
    }

    @Composable
    override fun outerTrailingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        return animateColorAsState(
            targetValue = if (enabled) outerTrailingIconColor else disabledOuterTrailingIconColor,
            label = "Outer trailing icon color"
        )
    }

    @Composable
    override fun leadingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        return animateColorAsState(
            if (enabled) leadingIconColor else disabledLeadingIconColor,
            label = "Leading icon color",
        )
    }

    @Composable
    override fun trailingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        return animateColorAsState(
            targetValue = if (enabled) trailingIconColor else disabledTrailingIconColor,
            label = "Trailing icon color"
        )
    }
}
