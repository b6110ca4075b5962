package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.bottomDivider
import app.ui.AppColors

// The kit's call forms as the chat's options sheet and spam confirmation call them.

/** A menu row with its title over a description, in [contentColor], with a divider under it when asked. */
@Composable
fun BottomSheetMenuItem(
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    onClick: () -> Unit,
    contentColor: Color = AppColors.paletteColor14,
    showDivider: Boolean = false,
) = BottomSheetMenuItem(
    text = { Column { title(); description() } },
    onClick = onClick,
    modifier = if (showDivider) Modifier.bottomDivider() else Modifier,
    contentColor = contentColor,
)

/** The call-to-action dialog with its message (laid out in a column) named text and its actions named dialogCta. */
@Composable
fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    dialogCta: @Composable CtaColumnScope.() -> Unit,
) = CallToActionDialogContent(title = title, message = { Column { text() } }, modifier = modifier, cta = dialogCta)

/** The filled button with its colours named buttonStyle. */
@Composable
fun Button(
    buttonStyle: ButtonColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ButtonScope.() -> Unit,
) = Button(onClick = onClick, modifier = modifier, colors = buttonStyle, content = content)

/** The quick reply list's create row: its label, its buttons at the end and the row's background. */
@Composable
fun BottomSheetMenuItem(backgroundColor: Color, content: @Composable () -> Unit, buttons: @Composable () -> Unit, onClick: () -> Unit) =
    BottomSheetMenuItem(text = content, onClick = onClick, backgroundColor = backgroundColor, trailingIcon = buttons)
