package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * A separate file from the promotion cache; the private property names match, but each is scoped
 * to its own file.
 */
private val Context.cacheDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "getting-started_preference_cache_datastore")

fun Context.getGettingStartedCacheStore(): DataStore<Preferences> = cacheDataStore

/** The same store, as the getting-started repository asks for it with the context as its argument. */
@JvmName("gettingStartedCacheStoreOf")
fun getGettingStartedCacheStore(context: Context): DataStore<Preferences> = context.cacheDataStore
