package app.di8

import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration

/**
 * Is used to check if some [Key] already was fetched not long time ago and doesn't need it again.
 */
abstract class RateLimiter<Key>(private val timeout: Duration) {
    /**
     * The mutex makes the read and the write one step, so two callers cannot both see an old time
     * and both fetch.
     */
    private val mutex = Mutex()

    protected abstract suspend fun getLastFetchTime(key: Key): Long?

    protected abstract suspend fun setLastFetchTime(key: Key, value: Long)

    suspend fun shouldFetch(key: Key): Boolean {
        mutex.lock()
        try {
            val lastFetched = getLastFetchTime(key)
            // This value must be in milliseconds, because it is compared with
            // timeout.inWholeMilliseconds.
            val now = org.threeten.bp.Instant.now().toEpochMilli()
            return if (lastFetched == null) {
                // The time is stored when the check runs, not after a fetch succeeds, so a failed
                // fetch still blocks repeats until the timeout passes.
                setLastFetchTime(key, now)
                true
            } else if (now - lastFetched > timeout.inWholeMilliseconds) {
                setLastFetchTime(key, now)
                true
            } else {
                false
            }
        } finally {
            mutex.unlock()
        }
    }
}
