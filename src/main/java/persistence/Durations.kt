package persistence

import androidx.datastore.preferences.core.Preferences
import app.persistence.readDuration as readStoredDuration

/** app.persistence.readDuration under the package that the enforcement banner's use case imports it from. */
fun Preferences.readDuration(key: Preferences.Key<Long>) = readStoredDuration(key)
