package io

import androidx.room.TypeConverter
import org.threeten.bp.Instant

/** Stores a point in time as epoch milliseconds; null stays null. */
class DateTimeConverter2 {
    @TypeConverter
    fun fromDateTime(time: Instant?): Long? = time?.toEpochMilli()

    @TypeConverter
    fun toDateTime(millis: Long?): Instant? = millis?.let { Instant.ofEpochMilli(it) }
}
