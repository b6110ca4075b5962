package app.ratelimit

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration

/**
 * Time based cache capability for business logics.
 * If it is fetched against the same [Key] in less than specified [timeout], skip the fetching.
 *
 * [Key] should implement [equals] and [hashCode] properly.
 */
abstract class RateLimiter<Key>(private val timeout: Duration) {

    /**
     * One lock for all keys, so the read, time check and record happen together and two concurrent
     * callers for the same key cannot both get true.
     */
    private val mutex = Mutex()

    suspend fun shouldFetch(key: Key): Boolean {
        return mutex.withLock {
            val lastFetch = getLastFetchedAt(key)
            // current time in milliseconds
            val now = org.threeten.bp.Instant.now().toEpochMilli()
            // A key never recorded always fetches, and its time is stored.
            if (lastFetch == null) {
                recordFetch(key, now)
                return true
            }

            // Strictly greater, so with a 5 s timeout a call exactly 5000 ms later returns false.
            if (now - lastFetch > timeout.inWholeMilliseconds) {
                recordFetch(key, now)
                return true
            }

            false
        }
    }

    protected abstract suspend fun getLastFetchedAt(key: Key): Long?

    protected abstract suspend fun recordFetch(key: Key, time: Long)
}
