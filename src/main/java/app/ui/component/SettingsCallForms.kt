package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.compose.bottomDivider

// The UI kit's components in the forms that the settings screens call them.

/** A settings row: its label, an optional line under it and a trailing value or control. */
@Composable
fun MyShopListItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable () -> Unit,
    supportingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    trailingControl: (@Composable RowScope.() -> Unit)? = trailingContent?.let { content -> { content() } },
    clickable: Boolean = true,
) = ListItem(leadingContent, onClick, modifier, clickable, supportingContent, trailingControl)

/** The colours of a text button, given as its style. */
class MyShopTextButtonStyle(val colors: ButtonColors) {
    companion object {
        @Composable
        fun defaultDanger() = MyShopTextButtonStyle(ButtonDefaults.defaultDangerTextButtonColors())
    }
}

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, style: MyShopTextButtonStyle, content: @Composable ButtonScope.() -> Unit) =
    TextButton(onClick = onClick, modifier = modifier, colors = style.colors, content = content)

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, label: @Composable ButtonScope.() -> Unit) =
    TextButton(onClick = onClick, modifier = modifier, content = label)

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, colors: ButtonColors, label: @Composable ButtonScope.() -> Unit) =
    Button(onClick = onClick, modifier = modifier, colors = colors, content = label)

/** A dialog's title, the line under it and its buttons, stacked. */
@Composable
fun CallToActionDialogContent(
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    primaryButton: @Composable ColumnScope.() -> Unit,
) = CallToActionDialogContent(title = title, buttons = primaryButton, body = subtitle)

/** A plain line of information across the screen. */
@Composable
fun NoticeBanner(text: String) =
    Text(text, Modifier.fillMaxWidth().background(Severity.Default.color).padding(16.dp), color = Severity.Default.contentColor)

/** The offline banner (NoticeBanner), shown while the device has no network. */
@Composable
fun NetworkDisconnectedBanner(isNetworkDisconnected: Boolean) = NetworkDisconnectedBanner(visible = isNetworkDisconnected)

@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    navigationIcon: @Composable (AppBarNavScope.() -> Unit)?,
    appBarAdditionalContent: @Composable () -> Unit,
) = MyShopAppBar(title = title, navigationIcon = navigationIcon, bottomContent = { appBarAdditionalContent() })

/** The bar with a status line under it (the shipping settings' offline banner). */
@Composable
fun MyShopAppBar(
    title: @Composable ColumnScope.() -> Unit,
    navigationIcon: @Composable (AppBarNavScope.() -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    status: @Composable () -> Unit,
) = MyShopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, bottomContent = { status() })

/** A row given as its headline, the line under it and a trailing control; the divider is the caller's. */
@Composable
fun ListItem(
    headline: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    supporting: (@Composable () -> Unit)? = null,
    showDivider: Boolean = true,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) = ListItem(headlineContent = headline, onClick = onClick, modifier = modifier, supportingContent = supporting, trailingContent = trailing)

/**
 * A selectable row as the shipping method list builds it: its content and the line above it, the
 * leading picture (supporting) and a trailing column; an unselected row is dimmed, a disabled one
 * takes no clicks.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ListItem(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    dpSize: androidx.compose.ui.unit.Dp,
    checked: Boolean,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
    supporting: @Composable () -> Unit,
    overline: @Composable () -> Unit,
    trailing: @Composable ColumnScope.() -> Unit,
) = ListItem(
    headlineContent = { androidx.compose.foundation.layout.Column { overline(); content() } },
    onClick = onClick,
    modifier = modifier.alpha(if (selected) 1f else 0.5f),
    clickable = enabled,
    supportingContent = supporting,
    trailingContent = { androidx.compose.foundation.layout.Column { trailing() } },
)

@Composable
fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, tint: androidx.compose.ui.graphics.Color) =
    androidx.compose.material.Icon(painter, contentDescription, tint = tint)

/** The bottom sheet menu with a close icon at its head (the decompiled slot form); the sheet closes through its navigator. */
@Composable
fun BottomSheetMenuContent(
    modifier: Modifier = Modifier,
    closeIcon: (androidx.compose.runtime.Composer, Int) -> Unit,
    dismissOnClick: Boolean,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
) = BottomSheetMenuContent(modifier = modifier, header = { androidx.compose.runtime.currentComposer.let { closeIcon(it, 0) } }, content = content)

/** A menu row given as its title, whether it is the chosen one, a divider under it and a trailing mark. */
@Composable
fun BottomSheetMenuItem(
    title: @Composable () -> Unit,
    onClick: () -> Unit,
    selected: Boolean,
    divider: Boolean,
    trailing: @Composable () -> Unit,
) = BottomSheetMenuItem(
    text = title,
    onClick = onClick,
    modifier = if (divider) Modifier.bottomDivider() else Modifier,
    highlighted = selected,
    trailingIcon = trailing,
)
