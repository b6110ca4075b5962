package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppButtonDefaults
import app.ui.component.ButtonScope
import app.ui.component.ButtonStyle

// The kit's buttons (app.ui.component) under the names that the screens import them by here.

@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = AppButtonDefaults.defaultPrimaryButtonColors(),
    style: ButtonStyle = ButtonStyle.Default,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ButtonScope.() -> Unit,
) = app.ui.component.PrimaryButton(onClick, modifier, enabled, colors, style, trailingContent, content)

/** The primary button with its label given as `text`. */
@Composable
fun ButtonPrimary(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, text: @Composable ButtonScope.() -> Unit) =
    app.ui.component.PrimaryButton(onClick, modifier, enabled, title = text)

/** The primary button as the MyPayment terms screen calls it (`enable`). */
@Composable
fun ButtonLoading(onClick: () -> Unit, modifier: Modifier = Modifier, enable: Boolean = true, content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.PrimaryButton(onClick, modifier, enable, title = content)

/** The secondary (outlined) button. */
@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.OutlinedButton(onClick, modifier, content = content)

/** The kit's switch (app.ui.component.Switch). */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    app.ui.component.Switch(checked, onCheckedChange, modifier, enabled)

/** The kit's button in the danger colours (a destructive action), as the delete dialogs call it. */
@Composable
fun DangerButton(onClick: () -> Unit, modifier: Modifier = Modifier, colors: ButtonColors = DangerButtonDefaults.colors(), content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.Button(onClick, modifier, colors = colors, content = content)

object DangerButtonDefaults {
    @Composable
    fun colors(): ButtonColors = app.ui.component.ButtonDefaults.defaultDangerButtonColors()
}

/** The kit's text button. */
@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.TextButton(onClick, modifier, content = content)

/** The kit's navigation text button. */
@Composable
fun NavTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.NavTextButton(onClick, modifier, content = content)

/** The count badge on a button (the kit's), its label given as the trailing content. */
@Composable
fun ButtonCountLabel(label: @Composable () -> Unit) = app.ui.component.ButtonCountLabel(label = label)

/** The leave-without-saving dialog: [onLeave] leaves the screen, [onStay] keeps its changes. */
@Composable
fun ConfirmLeaveDialog(onLeave: () -> Unit, onStay: () -> Unit) =
    app.ui.component.LeaveWithoutSaveDialogContent(onConfirmLeave = onLeave, onCancel = onStay)

/** Material's icon button, as the chat text field's sticker button calls it (AndroidChatTextFieldContent). */
@Composable
fun IconButton(onClick: () -> Unit, enabled: Boolean = true, content: @Composable () -> Unit) =
    androidx.compose.material.IconButton(onClick, enabled = enabled, content = content)
