package designsystem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.bottomDivider

// The kit's bottom sheet menu in the forms that the coupon listing's sort sheet calls.

/** The menu with its title at its head. */
@Composable
fun BottomSheetMenuContent(modifier: Modifier = Modifier, title: @Composable () -> Unit, content: LazyListScope.() -> Unit) =
    app.ui.component.BottomSheetMenuContent(modifier = modifier, header = title, content = content)

/** A menu row, highlighted when chosen, with a divider under it when asked. */
@Composable
fun BottomSheetMenuItem(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean, showDivider: Boolean) =
    app.ui.component.BottomSheetMenuItem(text, onClick, if (showDivider) modifier.bottomDivider() else modifier, highlighted = selected)

/** The menu without a title. */
@Composable
fun BottomSheetMenuContent(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) =
    app.ui.component.BottomSheetMenuContent(modifier = modifier, content = content)

/** A menu row with its label, icons and text colour, and a divider under it unless asked not to. */
@Composable
fun BottomSheetMenuItem(
    label: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false,
    textColor: Color? = null, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null,
    showDivider: Boolean = true,
) = if (textColor != null) {
    app.ui.component.BottomSheetMenuItem(label, onClick, if (showDivider) modifier.bottomDivider() else modifier, highlighted = selected,
        contentColor = textColor, leadingIcon = leadingIcon, trailingIcon = trailingIcon)
} else {
    app.ui.component.BottomSheetMenuItem(label, onClick, if (showDivider) modifier.bottomDivider() else modifier, highlighted = selected,
        leadingIcon = leadingIcon, trailingIcon = trailingIcon)
}
