/*
 * Fixed badge sizes: an 8dp indicator height and a shape with 4dp rounded corners, each returned
 * by a getter, plus a private 4dp spacing.
 */
package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BadgeDefaults {
    private val indicatorHeight: Dp = (8.0f).dp
    private val spacing: Dp = (4.0f).dp
    private val cornerRadius: RoundedCornerShape = RoundedCornerShape((4.0f).dp)
    fun getIndicatorHeight(): Dp = indicatorHeight

    fun getCornerRadius(): RoundedCornerShape = cornerRadius
}
