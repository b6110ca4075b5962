package com.bumptech.glide

import android.content.Context

/** Glide's static entry under the short name that the decompiled code calls (imported as Glide). */
object GlideStatics {
    fun t(context: Context): RequestManager = Glide.with(context)
}
