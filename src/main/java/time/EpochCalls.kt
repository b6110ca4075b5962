package time

/** Seconds since the epoch as a moment, under the name that the notification list imports. */
fun Long.fromEpochSecond(): DateTime = common.fromEpochSecond(this)
