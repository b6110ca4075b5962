/*
 * Derives a file's image compression format and MIME type from its name's extension alone.
 */
package app.extensions

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/**
 * Matched case-insensitively, and any other extension, such as photo.heic, gives JPEG.
 */
val File.bitmapCompressFormat: Bitmap.CompressFormat?
    get() = when (this.extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

fun File.getMimeType(fallback: String = "image/*"): String {
    return MimeTypeMap.getFileExtensionFromUrl(this.toString())?.let { extension ->
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // An extension with no known MIME type gives fallback.
        return mimeTypeMap.getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)) ?: fallback
    } ?: fallback
}
