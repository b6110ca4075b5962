/*
 * Exposes a Preferences DataStore for inventory data, created lazily by a top-level delegate whose
 * instance every call shares.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.dataStore by preferencesDataStore(
    name = "inventory_preference_datastore",
)

public fun getInventoryDataStore(context: Context): DataStore<Preferences> = context.dataStore
