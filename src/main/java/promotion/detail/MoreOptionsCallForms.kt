package promotion.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.bottomDivider

// The kit's menu row in the form the promotion's options sheet calls it: a label and an icon in the action's colour, with a
// divider under every row but the last.

@Composable
internal fun BottomSheetMenuItem(
    label: @Composable () -> Unit,
    enabled: Boolean,
    color: Color,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    showDivider: Boolean,
) = app.ui.component.BottomSheetMenuItem(
    text = label,
    onClick = onClick,
    modifier = if (showDivider) Modifier.bottomDivider() else Modifier,
    enabled = enabled,
    contentColor = color,
    leadingIcon = icon,
)
