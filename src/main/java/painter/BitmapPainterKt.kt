/*
 * Builds a BitmapPainter through its constructor and then sets the filter quality, which the
 * constructor does not take. Because the function shares the class name, calls read like a
 * constructor.
 */
package painter

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Create a [BitmapPainter] to display an image with the given [filterQuality].
 */
fun BitmapPainter(
    image: ImageBitmap,
    srcOffset: IntOffset = IntOffset(0, 0),
    srcSize: IntSize = IntSize(image.width, image.height),
    filterQuality: FilterQuality = FilterQuality.Low
): BitmapPainter = BitmapPainter(
    image = image,
    srcOffset = srcOffset,
    srcSize = srcSize,
).apply {
    setFilterQuality(filterQuality)
}
