/*
 * Fixed sizes for the one-time-password layout, plus a width-to-height ratio derived from two
 * private heights.
 */
package app.otp

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object Dimensions {
    val paddingSmall: Dp = 10.dp
    val minWidth: Dp = 120.dp
    val maxWidth: Dp = 420.dp

    private val buttonHeight: Dp = 46.dp
    private val rowHeight: Dp = 56.dp

    /**
     * Dividing Dp by Dp gives a plain Float, here 46 / 56 ≈ 0.821.
     */
    val aspectRatio: Float = buttonHeight / rowHeight
}
