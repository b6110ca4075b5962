/*
 * Gives composables a MutableState that is backed by a preference in the GlobalPersistentDataStore
 * resolved from Koin. Each function picks a preference key type and the conversions between the
 * state value and the stored value. The DataStoreMutableState is created once per key and tied to
 * the composition's coroutine scope.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.persistence.GlobalPersistentDataStore
import org.koin.androidx.compose.get
import org.threeten.bp.Instant

@Composable
public fun rememberGlobalPersistentBooleanOf(key: String, initialValue: () -> Boolean, default: () -> Boolean = initialValue): MutableState<Boolean> {
    val context = get<GlobalPersistentDataStore>()
    val scope = rememberCoroutineScope()
    // Only key is a remember key, so new initialValue or default lambdas on recomposition do not
    // rebuild the state.
    return remember(key) {
        DataStoreMutableState(
            context = context,
            key = booleanPreferencesKey(name = key),
            initial = initialValue(),
            default = default(),
            saveValue = { it as Boolean },
            restoreValue = { it as Boolean? ?: default() },
            scope = scope,
        )
    }
}

@Composable
public fun rememberGlobalPersistentInstantOf(key: String, initialValue: () -> Instant?, default: () -> Instant? = initialValue): MutableState<Instant?> {
    val context = get<GlobalPersistentDataStore>()
    val scope = rememberCoroutineScope()
    return remember(key) {
        DataStoreMutableState(
            context = context,
            key = longPreferencesKey(name = key),
            initial = initialValue(),
            default = default(),
            saveValue = { instant: Instant? -> instant?.toEpochMilli() },
            // -1 is treated as "no value".
            restoreValue = { p1: Long? ->
                when {
                    // Example: a stored 0 restores as the epoch instant, while a stored -1 or a
                    // missing value restores as null.
                    p1 != null && p1 != -1L -> Instant.ofEpochMilli(p1)
                    else -> null
                }
            },
            scope = scope,
        )
    }
}
