package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*
import timber.log.Timber

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "dashboard_preference_datastore",
)
/**
 * A distinct file name is needed because two DataStores over the same file in one process conflict
 * at runtime.
 */
private val Context.cacheDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "dashboard_preference_cache_datastore",
)

/**
 * The delegates are private, so these accessors are the only way to reach the stores from other
 * files.
 */
fun Context.getDashboardDataStore(): DataStore<Preferences> = dataStore
fun Context.getDashboardCacheDataStore(): DataStore<Preferences> = cacheDataStore

/**
 * Collects the provided [Flow] again every [interval] milliseconds while the resulting flow is active.
 * Errors of each collection are logged with [prefixMsg], the completion of the resulting flow with
 * [completionMessage].
 */
fun <T> Flow<T>.repeatEvery(
    interval: Long,
    prefixMsg: (Throwable) -> String,
    completionMessage: (Throwable?) -> String,
): Flow<T> = channelFlow {
    while (isActive) {
        // Each tick starts a new collection without waiting for the previous one, so slow
        // collections can overlap. An error is logged and ends only that collection, not the loop.
        launch {
            this@repeatEvery.catch { t ->
                Timber.e(t, prefixMsg(t))
            }.collect {
                send(it)
            }
        }
        // The interval runs between launches, not from the end of each collection.
        delay(interval)
    }

    awaitClose {}
}.debounce(25L).distinctUntilChanged().onCompletion { t ->
    Timber.w(t, completionMessage(t))
}
