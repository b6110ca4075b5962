package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.bottomDivider

// The kit's call forms as the bottom-sheet menu's decompiled row lambdas (MenuItemRow, MenuItemIcon) call them.

/** A menu item's icon lambda called with the composer, as the compiled icon slot calls it. */
@Suppress("UNCHECKED_CAST")
operator fun (@Composable (String) -> Unit).invoke(name: String, composer: Composer, changed: Int) {
    (this as (String, Composer, Int) -> Unit).invoke(name, composer, changed)
}

/** The menu row: its label, leading icon, selection (highlighted) and the divider under every row but the last. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BottomSheetMenuItem(
    content: ComposableLambda,
    onClick: () -> Unit,
    animationSpec: Any?,
    instantUpdate: Boolean,
    selected: Boolean,
    selectedBackgroundColor: Long,
    selectedTextColor: Long,
    leadingContent: ComposableLambda,
    detailContent: ComposableLambda?,
    showBorder: Boolean,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaultMask: Int,
) = BottomSheetMenuItem(
    text = { content(currentComposer, 0) },
    onClick = onClick,
    modifier = if (showBorder) Modifier.bottomDivider() else Modifier,
    highlighted = selected,
    leadingIcon = { leadingContent(currentComposer, 0) },
)
