package app.common

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

// The day checks of DateUtils.kt in the receiver form that the chat's message rows call.
fun ZonedDateTime.isToday(zone: ZoneId): Boolean = isToday(this, zone)

fun ZonedDateTime.isYesterday(zone: ZoneId): Boolean = isYesterday(this, zone)

/** The instant of a message's timestamp, as the chat's message rows name it: the rows hold nanoseconds (ChatMessage.timestamp as the repository writes it). */
fun fromEpochSecond(epochNanos: Long): time.DateTime = epochNanos.fromEpochNanos()
