package shopinfo

import time.Moment

/** Whether this moment comes after the other: a shop created after an announcement is new to it. */
internal fun Moment.relativeTo(other: Moment): Boolean = isAfter(other)
