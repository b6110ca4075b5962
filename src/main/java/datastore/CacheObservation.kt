package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.data.cacheFlow

/** The cached value under key, read with decode on each store update (app.data's cacheFlow), as the MyPayment repository names it. */
fun <T : Any> DataStore<Preferences>.observeCache(
    key: Preferences.Key<String>,
    onReadFailed: (Throwable) -> Unit,
    decode: (String) -> T,
) = cacheFlow(key = key, onParseError = onReadFailed, mapper = decode)
