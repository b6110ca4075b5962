package utils

import android.graphics.Bitmap
import app.common.compressToBytes as bytesOf
import app.common.getCompressedSize as compressedSizeOf
import app.common.toMebibytes as mebibytes

/** The bitmap and size helpers under the package name that the upload worker imports. */
fun Bitmap.compressToBytes(format: Bitmap.CompressFormat): ByteArray = bytesOf(format)

fun Bitmap.getCompressedSize(compressionFormat: Bitmap.CompressFormat): Long = compressedSizeOf(compressionFormat)

fun Long.toMebibytes(): Double = mebibytes()
