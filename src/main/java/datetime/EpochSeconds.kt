package datetime

/** A time in epoch seconds as a DateTime. */
fun Long.fromEpochSecond(): DateTime = common.fromEpochSecond(this)

/** A time in epoch seconds as a DateTime (the call form that takes the seconds). */
@JvmName("fromEpochSecondOf")
fun fromEpochSecond(epochSecond: Long): DateTime = common.fromEpochSecond(epochSecond)

/** Whether the time lies on today's date in the zone (app.common's check under this package). */
fun isToday(timestamp: Moment, zone: org.threeten.bp.ZoneId): Boolean = app.common.isToday(timestamp, zone)
