package app.common

import android.graphics.Bitmap
import java.io.File

/** [writeToFile] called on the bitmap, as the image cache calls it. */
suspend fun Bitmap.writeToFile(compressionFormat: Bitmap.CompressFormat, quality: Int, file: File): Boolean =
    writeToFile(this, compressionFormat, quality, file)
