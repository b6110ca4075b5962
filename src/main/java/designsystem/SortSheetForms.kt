package designsystem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
