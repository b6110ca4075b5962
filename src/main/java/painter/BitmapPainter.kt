/*
 * Draws a rectangle of an ImageBitmap, starting at srcOffset and srcSize pixels large, stretched
 * to fill the draw scope. Alpha and color filter are handled here: the Painter hooks return true,
 * so the base class skips its layer and the values go straight to drawImage. The filter quality is
 * set after construction. The intrinsic size is the source size, which is checked once when the
 * object is built.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * [Painter] implementation that draws an [ImageBitmap].
 * @param image Bitmap to draw
 * @param srcOffset Optional offset in pixels of the source image to draw
 * @param srcSize Optional size in pixels of the source image to draw
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset(0, 0),
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low
    /**
     * Initialized after the constructor properties, so a bad offset or size fails while the object
     * is being built.
     */
    private val size: IntSize = validateSize(srcOffset, srcSize)

    override val intrinsicSize: Size
        get() = size.toSize()

    /**
     * Returning true stops Painter.applyAlpha from creating a Paint or layer, and the stored value
     * is passed to drawImage instead.
     */
    override fun onApplyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun onApplyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    fun setFilterQuality(filterQuality: FilterQuality) {
        this.filterQuality = filterQuality
    }

    /**
     * Here this.size is the draw scope's size, which Painter.draw has inset to the requested size.
     * For example, a 100.4 x 50.6 area rounds to a 100 x 51 destination.
     */
    override fun DrawScope.onDraw() {
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                width = Math.round(this.size.width),
                height = Math.round(this.size.height)
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and color filter are left out, and hashCode below uses the same four fields so the two
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=${srcOffset}, srcSize=${srcSize}, " +
                "filterQuality=${filterQuality.toString()})"
    }

    /**
     * Helper method to validate [srcOffset] and [srcSize] parameters
     * If [srcOffset] or [srcSize] is not aligned with the rasterized graphic source
     * an exception is thrown
     */
    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {

        // Throws IllegalArgumentException on a negative offset or size, or on a size larger than
        // the image; for a 100 x 80 image, a 120 x 80 source fails.
        require(
            srcOffset.x >= 0 &&
                    srcOffset.y >= 0 &&
                    srcSize.width >= 0 &&
                    srcSize.height >= 0 &&
                    srcSize.width <= image.width &&
                    srcSize.height <= image.height
        )
        return srcSize
    }
}
