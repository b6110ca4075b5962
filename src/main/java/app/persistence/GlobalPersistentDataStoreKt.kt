package app.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import org.threeten.bp.Instant

/**
 * Preferences [DataStore] backing [GlobalPersistentDataStore].
 */
private val Context.globalPersistentDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "global_persistent_boolean")

/**
 * Returns the preferences [DataStore] backing [GlobalPersistentDataStore].
 */
fun provideGlobalPersistentDataStore(context: Context): DataStore<Preferences> {
    // The preferencesDataStore delegate gives one instance per file name, which callers share.
    return context.globalPersistentDataStore
}

/**
 * Helper function that reads a duration value from the data store using its preference `key`.
 * A stored value of -1 is read as no value.
 */
fun Preferences.readDuration(key: Preferences.Key<Long>): Instant? {
    // A stored -1 is read the same as a missing key; both give null.
    return this[key]
        ?.let { value -> if (value == -1L) null else value }
        ?.let { Instant.ofEpochMilli(it) }
}

/**
 * Helper function that writes a duration `value` using its preference `key`.
 */
fun MutablePreferences.writeDuration(key: Preferences.Key<Long>, value: Instant?) {
    // A null value removes the key instead of writing -1. readDuration reads both as no value.
    if (value != null) {
        this[key] = value.toEpochMilli()
    } else {
        this.remove(key)
    }
}

/** The time stored under `key`, as the Joda date-time that the notices compare by day. */
fun Preferences.readDateTime(key: Preferences.Key<Long>): org.joda.time.DateTime? =
    readDuration(key)?.let { org.joda.time.DateTime(it.toEpochMilli()) }

/** The remembered, stored instant under the parameter names that the enforcement banner passes (its first value, and the value a missing entry restores as). */
@androidx.compose.runtime.Composable
fun rememberGlobalPersistentInstantOf(key: String, defaultValue: () -> Instant?, validate: () -> Instant?) =
    app.ui.rememberGlobalPersistentInstantOf(key = key, initialValue = defaultValue, default = validate)
