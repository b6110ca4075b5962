package extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.extensions.getFileFromUri as fileFromUri
import app.extensions.getMimeType as mimeTypeOf
import java.io.File

/** The file helpers under the package name that the upload worker imports. */
fun Uri.getFileFromUri(context: Context): File? = fileFromUri(context)

fun File.getMimeType(): String = mimeTypeOf()

/** The format that a file's extension names; null for a format that a Bitmap can't be written in. */
fun File.toBitmapCompressFormat(): Bitmap.CompressFormat? = when (extension.lowercase()) {
    "png" -> Bitmap.CompressFormat.PNG
    "webp" -> Bitmap.CompressFormat.WEBP
    "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
    else -> null
}
