/*
 * Compresses a Bitmap in a given format to measure the encoded size, to preview the lossy result
 * as a decoded Bitmap with its byte count, or to write it to a file. The suspend functions switch
 * to Dispatchers.IO.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Encodes the whole bitmap at quality 100 through compressToBytes and returns the encoded length,
 * so each call pays for a full compression.
 */
fun Bitmap.getCompressedSize(compressionFormat: Bitmap.CompressFormat): Long {
    return this@getCompressedSize.compressToBytes(compressionFormat).size.toLong()
}

/** The same measure in the call form that the compression steps use. */
@JvmName("compressedSizeOf")
fun getCompressedSize(bitmap: Bitmap, compressionFormat: Bitmap.CompressFormat): Long = bitmap.getCompressedSize(compressionFormat)

suspend fun compressToBitmap(
    bm: Bitmap,
    compressionFormat: Bitmap.CompressFormat,
    quality: Int
): Pair<Bitmap, Long> {
    return withContext(Dispatchers.IO) {
        val byteArrayOS = ByteArrayOutputStream(bm.byteCount)
        try {
            val success = bm.compress(compressionFormat, quality, byteArrayOS)
            Timber.d("Compression success? ${success}")
            val compressedBytes = byteArrayOS.toByteArray()
            // Decoding the bytes back shows the quality loss; the Long is the encoded size, not
            // the bitmap's memory size.
            return@withContext BitmapFactory.decodeByteArray(
                compressedBytes, 0, compressedBytes.size
            ) to compressedBytes.size.toLong()
        } finally {
            byteArrayOS.flush()
            byteArrayOS.close()
        }
    }
}

fun Bitmap.compressToBytes(format: Bitmap.CompressFormat): ByteArray {
    val baos = ByteArrayOutputStream()
    compress(format, 100, baos)
    return baos.toByteArray()
}

suspend fun writeToFile(
    bitmap: Bitmap,
    compressionFormat: Bitmap.CompressFormat,
    quality: Int,
    file: File,
): Boolean {
    return withContext(Dispatchers.IO) {
        // use closes the stream even if compress throws; the returned Boolean is compress's
        // result, and an existing file is overwritten.
        FileOutputStream(file).use { fOut ->
            bitmap.compress(compressionFormat, quality, fOut)
        }
    }
}
