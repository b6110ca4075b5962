/*
 * Exposes a Preferences DataStore for cache data, created lazily by a top-level delegate so that
 * repeated calls share one instance.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.cacheDataStore by preferencesDataStore(
    name = "evnera_cache_preference_datastore",
)

public fun getEvneRaCacheDataStore(context: Context): DataStore<Preferences> = context.cacheDataStore
