package app.repository

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Supplies the cache validity duration of one hour.
 */
internal object CacheDurationSupplier : () -> Duration {
    private fun getCacheDuration(): Duration = 1.toDuration(DurationUnit.HOURS)

    /**
     * Builds a new Duration on each call, and the value is always one hour.
     */
    override fun invoke(): Duration = getCacheDuration()
}
