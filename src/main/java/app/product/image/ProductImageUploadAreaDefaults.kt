package app.product.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The upload grid's defaults under the name that the image upload areas read them by. */
internal typealias ImageUploadGridDefaults = ProductImageUploadAreaDefaults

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

    /**
     * The grid's height and column count for [maxWidth]: the main image is [mainSpan] cells wide
     * and [rows] cells high, the other images ([columns] in all) fill [rows] cells a column beside it.
     */
    fun calculateGridSize(maxWidth: Dp, rows: Int, spacing: Dp, columns: Int, mainSpan: Int): Pair<Dp, Int> {
        val otherColumns = (columns - 1 + rows - 1) / rows
        val cells = mainSpan + otherColumns
        val cell = (maxWidth - spacing * (cells - 1)) / cells
        return Pair(cell * rows + spacing * (rows - 1), 1 + otherColumns)
    }
}
