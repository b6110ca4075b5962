package app.product.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ProductImageUploadAreaDefaults {
    /**
     * Default gap between images and rows.
     */
    val spacing = 8.dp

    @Composable
    fun calculateHeight(
        maxWidth: Dp,
        columns: Int,
        spacing: Dp,
        imageCount: Int,
        rows: Int,
    ): Pair<Dp, Int> {
        // Example: imageCount 4, columns 3, rows 1, maxWidth 328dp, spacing 8dp gives totalRows 2
        // and result (488dp, 2).
        val remainingRows = (imageCount - 1) / columns.toFloat()
        val totalRows = rows + Math.ceil(remainingRows.toDouble()).toFloat()
        val maxImageWidth = ((maxWidth - spacing * (totalRows - 1)) / totalRows) * columns.toFloat()
        val result = Pair(maxImageWidth + spacing, totalRows.toInt())
        return result
    }
}
