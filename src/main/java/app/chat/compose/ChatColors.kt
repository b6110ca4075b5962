/*
 * Shared chat notice styling: a 4 dp corner shape plus background and text colours for error and
 * notice states.
 */
package app.chat.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppColors

internal object ChatColors {
    val cornerShape = RoundedCornerShape(4.dp)
    /**
     * The top byte FF is alpha, so the colour is fully opaque.
     */
    val errorBackground = Color(0xFFE5172F)
    val errorText = AppColors.paletteColor9
    val noticeBackground = Color(0xFF7D8391)
    val noticeText = AppColors.paletteColor10
}
