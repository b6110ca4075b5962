/*
 * Resolves a content URI to a File by reading the DATA column path of the first row returned by
 * the content resolver.
 */
package app.extensions

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.log.Logger
import java.io.File

fun Uri.getFileFromUri(context: Context): File? = try {
    val cursor = context.contentResolver.query(this, arrayOf<String>(MediaStore.MediaColumns.DATA), null, null, null)
    cursor?.use {
        val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        it.moveToFirst()
        val path = it.getString(columnIndex)
        File(path)
    }

} catch (ex: Exception) {
    // Any failure, such as an empty cursor or a null path, is logged and yields null.
    Logger.error(ex, "Failed to resolve a URI ($this) to a File")
    null
}
