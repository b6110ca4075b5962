package pushnotification.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.GlideStatics as Glide
import com.bumptech.glide.load.engine.DiskCacheStrategyStatics as DiskCacheStrategy
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import com.bumptech.glide.signature.ObjectKey
import app.resources2.AccountStrings
import timing.MeasureKt

private suspend fun loadDefaultBitmap(
    logger: Logger.TaggedLogger,
    context: Context,
    @DrawableRes defaultBitmapResource: Int,
): Bitmap {
    logger.log("Loading Default Bitmap Resource.")
    // get() blocks the calling thread, so it runs inside withContext. The resource is not kept in
    // Glide's memory cache.
    val value: Bitmap = withContext(Dispatchers.b() + CoroutineName("loadDefaultBitmap")) {
        Glide.t(context)
            .b()
            .load(defaultBitmapResource)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.e)
            .x()
            .get()
    }
    return value
}

/**
 * Fetches a [Bitmap] from the web or eventually from a local asset.
 * @param src An address to a [Bitmap].
 * @param eTag Used as the signature of the cached image; a different value loads the image again.
 */
private suspend fun fetchBitmapByUrl(
    context: Context,
    src: String?,
    eTag: String?,
    @DrawableRes defaultBitmapResource: Int,
): Bitmap {
    val logger: Logger.TaggedLogger = Logger.tag("Context.fetchBitmapByUrl")
    logger.log("Trying to load an image via $src")
    // A null or empty address skips the network and uses the default resource directly.
    if (src.isNullOrEmpty()) {
        return loadDefaultBitmap(logger, context, defaultBitmapResource)
    }
    val value: Bitmap = withContext(Dispatchers.b() + CoroutineName("fetchBitmapByUrl")) {
        val pair: kotlin.Pair<Bitmap?, Double> = MeasureKt.measureTimedValue {
            try {
                // First, let's try to load the file directly with eTag-Signature check.
                Glide.t(context)
                    .b()
                    .load(src)
                    .skipMemoryCache(true)
                    .let {
                        // With an eTag, the tag becomes part of the cache key, so a new tag loads
                        // the image again. Without one, any cached copy for this address is
                        // reused.
                        if (eTag != null) it.signature(ObjectKey(eTag)) else it
                    }
                    .error(AccountStrings.fallbackImage)
                    .fallback(AccountStrings.fallbackImage)
                    .diskCacheStrategy(DiskCacheStrategy.e)
                    .x()
                    .get()
            } catch (e: Exception) {
                // Any load failure becomes null here, so the default resource is used instead of
                // throwing.
                logger.logError(e, "Cannot load a Bitmap from $src, falling back")
                null
            }
        }

        logger.log("Used ${pair.second} ms to a load a Bitmap!")
        // In the case that the image could not be retrieved, fall back to the default image
        pair.first ?: loadDefaultBitmap(logger, context, defaultBitmapResource)
    }
    return value
}

/**
 * Loads the image at [imageUrl] and sets it as the icon of this builder.
 */
internal suspend fun Person.Builder.setImageByUrl(
    context: Context,
    imageUrl: String?,
    @DrawableRes defaultBitmapResource: Int,
): Person.Builder {
    val bitmap: Bitmap = fetchBitmapByUrl(
        context = context,
        src = imageUrl,
        eTag = null,
        defaultBitmapResource = defaultBitmapResource,
    )
    c(IconCompat.createWithBitmap(bitmap))
    return this
}

/**
 * Wraps a [Bitmap] into a full-size [AdaptiveIconDrawable] and renders it back into a [Bitmap].
 */
fun Bitmap.toAdaptiveBitmap(context: Context): Bitmap {
    // AdaptiveIconDrawable exists only from API 26, so older devices get the original bitmap
    // instance back.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return this
    }
    val bitmapDrawable = BitmapDrawable(context.resources, this)
    // The same bitmap serves as both background and foreground layer.
    val drawable: AdaptiveIconDrawable = AdaptiveIconDrawable(
        bitmapDrawable,
        bitmapDrawable,
    )

    val outBitmap: Bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(outBitmap)
    // Bounds match the canvas, so the drawable fills the whole output bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return outBitmap
}
