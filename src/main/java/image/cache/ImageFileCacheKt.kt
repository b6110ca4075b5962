/*
 * Loads an image through the shared image loader on the IO dispatcher and saves it as a file under
 * the app cache directory. It returns that file with its MIME type and a content URI from
 * FileProvider. The file name comes from the caller or from the current time, and the MIME type
 * comes from the caller or from the name's extension.
 */
package image.cache

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import app.common.writeToFile
import app.extensions.getFileProviderAuthority
import app.extensions.toBitmapCompressFormat
import app.image.ImageLoaderHolder
import app.logging.Logger
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun cacheAndResolveImageFile(
    context: Context,
    imageName: String? = null,
    imageMimeType: String? = null,
    imageURL: Any
): Triple<File, String, Uri> {
    return withContext(Dispatchers.IO) {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        Logger.log("[Cache] fileName = $imageName, mimeType = $imageMimeType, imageUrl = $imageURL")

        // Without a file name, use the current time plus the MIME type's extension
        val resolvedFileName = if (!imageName.isNullOrEmpty()) {
            imageName
        } else {
            // A null MIME type is looked up as image/jpeg, and an unknown or empty extension also
            // falls back to jpeg, so a call with no name and no type yields a name like 123.jpeg.
            val mimeTypeFromMap = mimeTypeMap.getExtensionFromMimeType(imageMimeType ?: "image/jpeg")
            val extensionFromCategory = mimeTypeFromMap?.takeIf { it.isNotEmpty() } ?: "jpeg"
            "${System.currentTimeMillis()}.$extensionFromCategory"
        }

        // The type is derived from the name only when the caller gave none; for example, photo.png
        // gives image/png.
        val resolvedMimeType = imageMimeType ?: run {
            val extension = resolvedFileName.substringAfterLast(".")
            mimeTypeMap.getMimeTypeFromExtension(extension) ?: "image/jpeg"
        }

        Logger.log("[Cache] paramFileName = $resolvedFileName (mime = $resolvedMimeType)")

        val request = ImageRequest.Builder(context)
            .data(imageURL)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

        // The cast throws if the loader's drawable is null or not a BitmapDrawable.
        val result = ImageLoaderHolder.get(context).execute(request).drawable as BitmapDrawable

        val cacheDir = context.cacheDir.absolutePath + "/image_manager_disk_cache/"
        val fileImage = File("$cacheDir$resolvedFileName")
        // Rejects names such as ../x that resolve outside the cache folder.
        require(fileImage.canonicalPath.startsWith(File(cacheDir).canonicalPath + File.separator)) {
            "Invalid image file name: $resolvedFileName"
        }

        val bitmap = result.toBitmap()
        bitmap.writeToFile(
            fileImage.toBitmapCompressFormat(),
            100,
            fileImage
        )

        val fileUri = FileProvider.getUriForFile(
            context,
            context.getFileProviderAuthority(),
            fileImage
        )

        Triple(fileImage, resolvedMimeType, fileUri)
    }
}
