package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The filled primary button: Button in the primary colours, with optional trailing content. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = AppButtonDefaults.defaultPrimaryButtonColors(),
    style: ButtonStyle = ButtonStyle.Default,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ButtonScope.() -> Unit,
) = Button(onClick, modifier, enabled, colors = colors, style = style, trailingIcon = trailingContent, content = content)
