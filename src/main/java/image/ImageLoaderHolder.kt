package image

import android.content.Context
import coil.ImageLoader

/** One image loader for the app's process, which the upload worker reads pictures with. */
object ImageLoaderHolder {
    @Volatile
    private var imageLoader: ImageLoader? = null

    fun getImageLoader(context: Context): ImageLoader =
        imageLoader ?: synchronized(this) {
            imageLoader ?: ImageLoader(context.applicationContext).also { imageLoader = it }
        }
}
