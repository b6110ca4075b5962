package com.bumptech.glide.load.engine

/** DiskCacheStrategy's constant under the short name that the decompiled code reads (imported as DiskCacheStrategy). */
object DiskCacheStrategyStatics {
    val e: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
