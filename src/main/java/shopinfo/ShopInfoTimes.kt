package shopinfo

import time.Moment

/** Whether a shop created at this moment is new to a policy announced at [announced]: created on or after it. */
internal fun Moment.relativeTo(announced: Moment): Boolean = !isBefore(announced)
