package androidx.core.graphics.drawable

import android.graphics.Bitmap

/** IconCompat's static factory under the short name that the decompiled code calls (imported as IconCompat). */
object IconCompatStatics {
    fun g(bitmap: Bitmap): IconCompat = IconCompat.createWithBitmap(bitmap)
}
