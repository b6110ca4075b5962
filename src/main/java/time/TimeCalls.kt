package time

import app.common.millisToNanos as commonMillisToNanos

/** The conversion under the name that this package's callers import. */
fun Long.millisToNanos(): Long = commonMillisToNanos()
