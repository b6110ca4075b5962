package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines a border stroke and it's color.
 */
@ConsistentCopyVisibility
data class OneSidedBorderStroke internal constructor(
    val width: Dp = 1.dp,
    val color: Color = AppColors.paletteColor4,
    val startInset: Dp = 0.dp,
    val endInset: Dp = 0.dp
)
