package app.image

import android.content.Context

/** The process's one image loader (image.ImageLoaderHolder), as the image cache asks for it. */
object ImageLoaderHolder {
    fun get(context: Context) = image.ImageLoaderHolder.getImageLoader(context)
}
