/*
 * Caches an image to a local file on the IO dispatcher and builds an ACTION_SEND intent pointing
 * at that file's URI. onFinish receives the intent; onError receives any exception from caching or
 * building the intent.
 */
package app.share

import android.content.Context
import android.content.Intent
import image.cache.cacheAndResolveImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object ShareImageIntentHelper {
    suspend fun createShareIntent(
        context: Context,
        imageUrl: String,
        fileName: String?,
        mimeType: String?,
        onError: suspend (Exception) -> Unit,
        onFinish: suspend (shareUrlIntent: Intent) -> Unit
    ) {
        // Both callbacks run inside this IO context, not on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            try {
                Timber.i("Sharing an image: $imageUrl")

                // The intent's type comes from this resolved MIME type rather than directly from
                // the mimeType argument.
                val (imageFile, imageFileMimeType, imageFileUri) = cacheAndResolveImageFile(context, fileName, mimeType, imageUrl)

                Timber.i("Sharing an image from \"${imageFile.absolutePath}\" (MIME: $imageFileMimeType)")

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = imageFileMimeType
                    putExtra(Intent.EXTRA_STREAM, imageFileUri)
                    putExtra(Intent.EXTRA_TITLE, imageFile.name)
                    // Lets the receiving app read the shared file URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                onFinish(shareIntent)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
