/*
 * Builds the app's button family on Jetpack Compose Material. The core Button draws a rounded,
 * flat Surface and centers its content. OutlinedButton, TextButton and NavTextButton are thin
 * wrappers that only change colors, border or padding and then delegate to it. Colors come from a
 * ButtonColors chosen by enabled state, are animated, and are pushed down through content color,
 * content alpha and text style, so any Text or Icon inside picks them up without arguments.
 * TextLinkButton skips the Surface and sizing for inline links, and ButtonCountLabel is a small
 * text badge; content lambdas receive a ButtonScope built from the RowScope they are laid out in.
 */
package app.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFontFamily
import app.ui.theme.BaseTextStyle
import app.ui.theme.CountLabelTextColor
import app.ui.theme.DisabledColor
import app.ui.theme.OutlineColor
import app.ui.theme.buttonTextStyle

/**
 * Core button: a 4dp-rounded Surface with zero elevation and a minimum height from the style. Its
 * content is centered inside a box at least style.minWidth by style.minHeight, and contentPadding
 * is applied inside that box rather than around the Surface.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = AppButtonDefaults.defaultPrimaryButtonColors(),
    border: BorderStroke? = null,
    style: ButtonStyle = ButtonStyle.Default,
    contentPadding: PaddingValues = style.contentPadding,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ButtonScope.() -> Unit,
) {
    // Animated rather than read directly, so toggling enabled fades between the enabled and
    // disabled colors instead of switching in one frame.
    val contentColor by animateColorAsState(colors.contentColor(enabled).value, label = "Content color")
    val backgroundColor by animateColorAsState(colors.backgroundColor(enabled).value, label = "Background color")

    // Keep the button's own size instead of the enforced minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The Surface receives the content color forced to full opacity; the color's real alpha is
        // reapplied further in through LocalContentAlpha.
        Surface(
            onClick = onClick,
            modifier = modifier
                .pointerHoverIcon(if (enabled) PointerIcon.Hand else PointerIcon.Default)
                .defaultMinSize(minHeight = style.minHeight)
                .semantics {
                    // Role.Button makes accessibility services announce a button, and when enabled
                    // is false the node is also marked disabled.
                    role = Role.Button
                    if (!enabled) {
                        disabled()
                    }
                    // Accessibility click action that runs onClick and returns true to report the
                    // action as handled.
                    this.onClick {
                        onClick()
                        true
                    }
                },
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            color = backgroundColor,
            contentColor = contentColor.copy(alpha = 1f),
            border = border,
            elevation = 0.dp,
            interactionSource = interactionSource,
        ) {
            // Replaces the opaque color the Surface provided with the animated color, alpha
            // included. Material Text and Icon combine content color with content alpha, so a
            // disabled color at, say, 0.5 alpha renders at 0.5 instead of 1.
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalContentAlpha provides contentColor.alpha,
            ) {
                // Starts from the app's button text style and forces the animated color and the
                // style's font size. Dropping font padding and centering line height without trim
                // keeps the text vertically centered within the minimum height.
                ProvideTextStyle(
                    buttonTextStyle(BaseTextStyle).copy(
                        color = contentColor,
                        fontSize = style.fontSize,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None,
                        ),
                    ),
                ) {
                    // The Box lets the trailing icon overlay the label. The label row is centered
                    // across the whole box, while the icon row is pinned to the end, so adding an
                    // icon does not pull the label off center.
                    Box(
                        modifier = Modifier.defaultMinSize(
                            minWidth = style.minWidth,
                            minHeight = style.minHeight,
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(
                            modifier = Modifier.padding(contentPadding),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Remembered without a key, so one ButtonScope is created for this
                            // position and kept across recompositions.
                            val buttonScope = remember { ButtonScope(this) }
                            buttonScope.content()
                        }
                        // The second row is composed only when an icon is passed. It uses the same
                        // contentPadding, so the icon is inset from the edge by the same amount
                        // the label is.
                        if (trailingIcon != null) {
                            Row(
                                modifier = Modifier.padding(contentPadding).align(Alignment.CenterEnd),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                trailingIcon()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Small badge, 24dp tall and at least 24dp wide, with a transparent background and 14sp
 * medium-weight centered text. Its color animates between the count-label color and the disabled
 * color as enabled changes.
 */
@Composable
fun ButtonCountLabel(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> Unit,
) {
    val textColor by animateColorAsState(
        if (enabled) CountLabelTextColor else DisabledColor,
        label = "Text color",
    )
    Surface(
        modifier = modifier.height(24.dp).widthIn(min = 24.dp),
        shape = RoundedCornerShape(4.dp),
        color = Color.Transparent,
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            ProvideTextStyle(
                TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None,
                    ),
                ),
            ) {
                // Provides the animated color's alpha as content alpha, so Material text inside
                // keeps the same opacity as the style's color.
                CompositionLocalProvider(LocalContentAlpha provides textColor.alpha) {
                    label()
                }
            }
        }
    }
}

/**
 * Navigation variant: fixed 8dp padding on every side instead of the style's padding, with medium
 * font weight layered over the text style that Button provides.
 */
@Composable
fun NavTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = AppButtonDefaults.defaultPrimaryTextButtonColors(),
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ButtonScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
        contentPadding = PaddingValues(8.dp),
        trailingIcon = trailingIcon,
    ) {
        // LocalTextStyle is read inside Button's content, after Button has provided its own style.
        // The copy therefore keeps Button's color and size and changes only the weight.
        ProvideTextStyle(LocalTextStyle.current.copy(fontWeight = FontWeight.Medium)) {
            content()
        }
    }
}

/**
 * Same as Button plus a 1dp border whose color animates between the outline color and the disabled
 * color as enabled changes.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = AppButtonDefaults.defaultSecondaryOutlinedButtonColors(),
    style: ButtonStyle = ButtonStyle.Default,
    contentPadding: PaddingValues = style.contentPadding,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ButtonScope.() -> Unit,
) {
    // Animated in step with the content and background colors, so the border fades together with
    // them.
    val outlineColor by animateColorAsState(
        if (enabled) OutlineColor else DisabledColor,
        label = "Outline color",
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
        border = BorderStroke(1.dp, outlineColor),
        style = style,
        contentPadding = contentPadding,
        trailingIcon = trailingIcon,
        content = content,
    )
}

/**
 * Delegates to Button with every argument passed through. It differs only in defaulting to the
 * primary text-button colors, and it draws no border.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = AppButtonDefaults.defaultPrimaryTextButtonColors(),
    style: ButtonStyle = ButtonStyle.Default,
    contentPadding: PaddingValues = style.contentPadding,
    trailingIcon: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ButtonScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
        style = style,
        contentPadding = contentPadding,
        trailingIcon = trailingIcon,
        content = content,
    )
}

/**
 * Inline link: no Surface, background, minimum size or padding, just clickable content with an
 * unbounded ripple, so it fits inside text-sized layouts. fontSize defaults to the text style
 * current where it is called, so it matches the surrounding text unless overridden.
 */
@Composable
fun TextLinkButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = AppButtonDefaults.defaultPrimaryTextButtonColors(),
    fontSize: TextUnit = LocalTextStyle.current.fontSize,
    content: @Composable ButtonScope.() -> Unit,
) {
    // Only the content color is taken from colors; the background color is never used here.
    val contentColor by animateColorAsState(colors.contentColor(enabled).value, label = "Content color")

    // clickable receives enabled, so a disabled link does not react to taps, while the semantics
    // block only sets the button role.
    Box(
        modifier = modifier
            .semantics { role = Role.Button }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick,
            ),
    ) {
        // The text style comes from AppButtonDefaults, built from the given size and the animated
        // color.
        ProvideTextStyle(AppButtonDefaults.textLinkButtonTextStyle(fontSize, contentColor)) {
            // A plain Row with no arrangement, so content items sit start-aligned at their natural
            // size.
            Row {
                val buttonScope = remember { ButtonScope(this) }
                buttonScope.content()
            }
        }
    }
}

/** The button with its label given as text content, as the placeholders' calls to action pass it. */
@Composable
fun Button(style: ButtonStyle, text: @Composable () -> Unit, onClick: () -> Unit) =
    Button(onClick = onClick, style = style) { text() }

/** The primary button with a trailing icon, as the shipment list's print button calls it. */
@Composable
fun AppButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    content: @Composable ButtonScope.() -> Unit, icon: @Composable RowScope.() -> Unit,
) = Button(onClick = onClick, modifier = modifier, enabled = enabled, trailingIcon = icon, content = content)
