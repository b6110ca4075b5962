package announcement.model

import kotlin.time.Duration.Companion.milliseconds
import org.threeten.bp.Instant

/**
 * Strict comparison: when both toEpochMilli() values are equal, the result is false.
 */
internal fun Instant.isOlderThanThePast(duration: Long): Boolean =
    Instant.now().minusMillis(duration.milliseconds.inWholeMilliseconds).toEpochMilli() > toEpochMilli()
