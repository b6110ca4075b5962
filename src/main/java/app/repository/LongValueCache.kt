package app.repository

import androidx.collection.ArrayMap
import app.ratelimit.RateLimiter
import kotlin.time.Duration

/**
 * Keeps the last fetch time per key in memory.
 */
internal class LongValueCache(timeout: Duration) : RateLimiter<String>(timeout) {
    /**
     * Held only in memory and never removed here, so entries vanish with this instance.
     */
    private val cache = ArrayMap<String, Long>()

    override suspend fun getLastFetchedAt(key: String): Long? = cache[key]

    override suspend fun recordFetch(key: String, value: Long) { cache[key] = value }
}
