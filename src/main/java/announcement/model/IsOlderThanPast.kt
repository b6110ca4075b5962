package announcement.model

import kotlin.time.Duration.Companion.milliseconds
import mf0.P
import mf0.d_2
import mf0.y

private val d_2 = mf0.InstantStatics

/**
 * Strict comparison: when both P() values are equal, the result is false.
 */
internal fun d_2.isOlderThanThePast(duration: Long): Boolean =
    d_2.A().y(duration.milliseconds).P() > P()
