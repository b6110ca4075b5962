package datetime

/** A time in epoch seconds as a DateTime. */
fun Long.fromEpochSecond(): DateTime = common.fromEpochSecond(this)
