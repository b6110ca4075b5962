package compression

import android.graphics.Bitmap
import media.image.compression.ConstraintList
import media.image.compression.addFileSizeConstraint as addFileSizeConstraintTo
import media.image.compression.compress as compressBitmap

/** The image compression under the package name that the upload worker imports. */
suspend fun compress(bitmap: Bitmap, format: Bitmap.CompressFormat, block: ConstraintList.() -> Unit) =
    compressBitmap(bitmap, format, block = block)

fun ConstraintList.addFileSizeConstraint(targetFileSizeByte: Long) = addFileSizeConstraintTo(targetFileSizeByte)
