package designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppButtonDefaults as ComponentButtonDefaults

// The design system's buttons: app.ui.component's, under the names that the screens import them by.

typealias ButtonStyle = app.ui.component.ButtonStyle
typealias ButtonScope = app.ui.component.ButtonScope
typealias AppButtonDefaults = app.ui.component.ButtonDefaults
typealias TagColor = app.ui.component.TagColor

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

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Default,
    text: @Composable ButtonScope.() -> Unit,
) = app.ui.component.OutlinedButton(onClick, modifier, enabled, style = style, content = text)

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
