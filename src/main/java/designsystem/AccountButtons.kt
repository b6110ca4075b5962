package designsystem

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.component.AppButtonDefaults as ComponentButtonDefaults

// The primary and secondary buttons under the names the account list calls them by; a size is a
// button style of the kit.

typealias ButtonSize = app.ui.component.ButtonStyle

object OAButtonColors {
    @Composable
    fun colors(containerColor: Color): ButtonColors = ComponentButtonDefaults.defaultPrimaryButtonColors(containerColor)
}

@Composable
fun OAPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ComponentButtonDefaults.defaultPrimaryButtonColors(),
    size: ButtonSize = ButtonSize.Default,
    content: @Composable ButtonScope.() -> Unit,
) = app.ui.component.PrimaryButton(onClick, modifier, colors = colors, size = size, title = content)

@Composable
fun OASecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Default,
    content: @Composable ButtonScope.() -> Unit,
) = app.ui.component.OutlinedButton(onClick, modifier, style = size, content = content)
