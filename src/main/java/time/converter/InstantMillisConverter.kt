/*
 * Room converters mapping Instant to epoch milliseconds and back; nulls pass through and
 * sub-millisecond precision is lost.
 */
package time.converter

import androidx.room.TypeConverter
import org.threeten.bp.Instant

class InstantMillisConverter {
    @TypeConverter
    fun toEpochMillis(time: Instant?): Long? = time?.toEpochMilli()

    @TypeConverter
    fun fromEpochMillis(timeInMillis: Long?) = timeInMillis?.let { Instant.ofEpochMilli(it) }
}
