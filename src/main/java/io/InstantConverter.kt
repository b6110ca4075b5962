package io

import androidx.room.TypeConverter
import org.threeten.bp.Instant

/** Stores a point in time as epoch milliseconds; null stays null. */
class InstantConverter {
    @TypeConverter
    fun fromDateTime(time: Instant?): Long? = time?.toEpochMilli()

    @TypeConverter
    fun toDateTime(millis: Long?): Instant? = millis?.let { Instant.ofEpochMilli(it) }

    // The names the DAO implementations call it by.
    fun toTimestamp(time: Instant?) = fromDateTime(time)

    fun fromTimestamp(millis: Long?) = toDateTime(millis)

    fun dateTimeToTimestamp(time: Instant?) = fromDateTime(time)

    fun timestampToDateTime(millis: Long?) = toDateTime(millis)

    fun toNumber(time: Instant?) = fromDateTime(time)

    fun fromNumber(millis: Long?) = toDateTime(millis)
}
