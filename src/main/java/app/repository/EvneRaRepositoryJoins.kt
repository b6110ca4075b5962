package app.repository

import android.content.Context

/** The rich-menu template cache (CacheDataStoreKt's store) under the name that its repository reads it by. */
val Context.cacheDataStoreProperties get() = getEvneRaCacheDataStore(this)
