/*
 * Exposes the app-wide preferences DataStore through delegation, so every DataStore call reaches
 * the shared store, and adds a full wipe.
 */
package app.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import timber.log.Timber

/**
 * A global persistent [DataStore].
 */
class GlobalPersistentDataStore(context: Context) : DataStore<Preferences> by provideGlobalPersistentDataStore(context) {

    /**
     * Deletes every key in one updateData transaction and logs how many keys the transform saw.
     */
    suspend fun clearAll() {
        var removedPreferencesCount = 0
        updateData {
            val preferencesKeySet = it.asMap().keys
            removedPreferencesCount = preferencesKeySet.size
            return@updateData it.toMutablePreferences().apply {
                preferencesKeySet.forEach { prefKey -> remove(prefKey) }
            }.toPreferences()
        }
        Timber.d("GlobalPersistentDataStore: 🚮 Removed $removedPreferencesCount keys")
    }

    companion object
}
