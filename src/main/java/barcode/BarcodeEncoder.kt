/*
 * Renders text as a barcode bitmap in any format ZXing's MultiFormatWriter accepts, drawing set
 * modules black and the rest white, and returns null when the writer throws a WriterException.
 */
package barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import java.util.HashMap

object BarcodeEncoder {

    fun encode(content: String, expectedWidth: Int, expectedHeight: Int, format: BarcodeFormat): Bitmap? {
        val writer = MultiFormatWriter()
        try {
            val hint = HashMap<EncodeHintType, Any>()
            hint.put(EncodeHintType.CHARACTER_SET, "UTF-8")
            hint.put(EncodeHintType.MARGIN, 0) // make the white margins smaller

            // The writer may return a matrix of a different size than requested, so the bitmap is
            // sized from the matrix, not from the arguments.
            val bitMatrix = writer.encode(content, format, expectedWidth, expectedHeight, hint)
            val width = bitMatrix.width
            val height = bitMatrix.height

            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Pixels are written one at a time, column by column, as fully opaque ARGB
                    // black or white.
                    bmp.setPixel(x, y, (if (bitMatrix[x, y]) Color.Black else Color.White).toArgb())
                }
            }

            return bmp
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        // Reached only after a WriterException, which is printed and not rethrown.
        return null
    }
}
