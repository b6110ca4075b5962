/*
 * Exposes a single preferences DataStore file through a Context property delegate, and reads a
 * stored epoch-millisecond value back as an Instant, or null when absent.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import org.threeten.bp.Instant

private val Context.dataStore by preferencesDataStore(name = "gifting_preference_datastore")

fun Context.getGiftingDataStore() = dataStore

fun Preferences.getLastFetchedTime(key: Preferences.Key<Long>) =
    get(key)?.let { Instant.ofEpochMilli(it) }
