package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The filled primary button: Button in the primary colours, in the given size, with optional trailing content. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = AppButtonDefaults.defaultPrimaryButtonColors(),
    size: ButtonStyle = ButtonStyle.Default,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    title: @Composable ButtonScope.() -> Unit,
) = Button(onClick, modifier, enabled, colors = colors, style = size, trailingIcon = trailingContent, content = title)

/** The screen's main action: a primary button whose label is the compiler's lambda of its content (the MyPayment OTP screens). */
@Composable
fun ShopActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, label: Function3<ButtonRowScope, Composer, Int, Unit>) =
    PrimaryButton(onClick, modifier) { label(this, currentComposer, 0) }

/** The sizes of a primary button: the button styles. */
typealias PrimaryButtonSize = ButtonStyle

/** A primary button's colours on a given base colour. */
object PrimaryButtonDefaults {
    @Composable
    fun giveButtonColors(baseColor: Color): ButtonColors = AppButtonDefaults.defaultPrimaryButtonColors(baseColor)
}
