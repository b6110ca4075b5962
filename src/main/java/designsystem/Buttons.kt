/*
 * Puts app.ui.component's buttons under the design system's names. PrimaryButton, OutlinedButton
 * and TextButton forward their arguments unchanged, while SecondaryTextButton and ActionButton fix
 * the colours or the slot they pass. The Buttons object takes the Compose call form: nullable
 * arguments plus an explicit Composer, a changed mask and a default bitmask. Inside composer.call
 * it replaces each null with the kit's default and rebuilds each slot lambda by passing it
 * currentComposer with changed 0. ButtonCounter reads the surrounding content colour for its badge
 * and provides a different one to its text.
 */
package designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.component.AppButtonDefaults as ComponentButtonDefaults

// The design system's buttons: app.ui.component's, under the names that the screens import them by.

typealias ButtonStyle = app.ui.component.ButtonStyle
/**
 * ButtonScope is the receiver of every button label lambda here except ButtonCounter's, so one
 * label works with each wrapper.
 */
typealias ButtonScope = app.ui.component.ButtonScope
/**
 * This names app.ui.component.ButtonDefaults, while this file's own defaults come from
 * AppButtonDefaults imported as ComponentButtonDefaults, which is a different object despite the
 * similar name.
 */
typealias AppButtonDefaults = app.ui.component.ButtonDefaults
typealias TagColor = app.ui.component.TagColor

/**
 * All seven arguments go by position, so their order has to match the kit's PrimaryButton
 * parameters; a null trailingContent gives no trailing slot.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ComponentButtonDefaults.defaultPrimaryButtonColors(),
    style: ButtonStyle = ButtonStyle.Default,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ButtonScope.() -> Unit,
) = app.ui.component.PrimaryButton(onClick, modifier, enabled, colors, style, trailingContent, content)

/**
 * The label parameter is called text here but is handed to the kit's content parameter by name.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Default,
    text: @Composable ButtonScope.() -> Unit,
) = app.ui.component.OutlinedButton(onClick, modifier, enabled, style = style, content = text)

/**
 * Colours are left to the kit's default; SecondaryTextButton below is the form that sets them.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Default,
    content: @Composable ButtonScope.() -> Unit,
) = app.ui.component.TextButton(onClick, modifier, enabled, style = style, content = content)

/** A text button in the secondary colour. */
@Composable
fun SecondaryTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable ButtonScope.() -> Unit,
) = app.ui.component.TextButton(
    onClick, modifier, enabled, colors = ComponentButtonDefaults.defaultPrimaryTextButtonColors(app.ui.AppColors.secondaryText),
    content = content,
)

/** The button of a placeholder's action (the primary button). */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.PrimaryButton(onClick = onClick, modifier = modifier, title = content)

/** The buttons in the decompiled call form of the product picker's confirm bar (`default` marks the arguments left out). */
object Buttons {
    /** [app.ui.component.Button] with its counter (trailing slot) and label. */
    fun ActionButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        colors: ButtonColors?, border: BorderStroke?, style: ButtonStyle?, contentPadding: PaddingValues?,
        trailingContent: Function3<RowScope, Composer, Int, Any?>?, content: Function3<ButtonScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // The style is resolved once so the padding fallback matches the style drawn: a null style
        // and a null contentPadding give ButtonStyle.Default and that style's contentPadding.
        val buttonStyle = style ?: ButtonStyle.Default
        // Bit value 4 of default marks enabled as left out, so default = 6 (modifier and enabled
        // omitted) gives an enabled button whatever enabled holds. A null interactionSource is
        // remembered once at this call site.
        app.ui.component.Button(
            onClick, modifier ?: Modifier, if (default and 4 != 0) true else enabled,
            interactionSource ?: remember { MutableInteractionSource() }, colors ?: ComponentButtonDefaults.defaultPrimaryButtonColors(),
            border, buttonStyle, contentPadding ?: buttonStyle.contentPadding,
            trailingContent?.let { slot -> { slot(this, currentComposer, 0) } },
        ) { content(this, currentComposer, 0) }
    }

    /** The number beside a button's label: a round badge in the label's colour, its text in the button's. */
    fun ButtonCounter(modifier: Modifier?, enabled: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
        composer.call {
            // This is read outside the Box, so the badge background takes the label's colour, not
            // the colour provided inside it.
            val labelColor = LocalContentColor.current
            // Order matters: the 8dp start gap sits outside the background, and the 6dp side
            // padding sits inside it. A one-digit count therefore stays within the 20dp minimum,
            // and longer counts stretch the badge wider.
            Box(
                (modifier ?: Modifier).padding(start = 8.dp).background(labelColor, CircleShape)
                    .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp).padding(horizontal = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The count is drawn in primaryColor while enabled and in a fixed ARGB colour
                // otherwise.
                CompositionLocalProvider(
                    LocalContentColor provides if (enabled) app.ui.AppColors.primaryColor else Color(4292073178L),
                ) { content(currentComposer, 0) }
            }
        }
}
