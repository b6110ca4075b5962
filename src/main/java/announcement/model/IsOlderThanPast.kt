package announcement.model

import eb0.p
import mf0.d_2

/**
 * Strict comparison: when both P() values are equal, the result is false.
 */
internal fun d_2.isOlderThanThePast(duration: Long): Boolean =
    d_2.A().y(duration.p()).P() > P()
