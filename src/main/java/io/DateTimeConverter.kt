package io

import org.threeten.bp.ZonedDateTime

/** Stores a date-time with its zone as ISO text (2024-05-01T10:00+07:00[Asia/Bangkok]); null stays null. */
class DateTimeConverter {
    fun toText(moment: ZonedDateTime?): String? = moment?.toString()

    fun fromText(text: String?): ZonedDateTime? = text?.let(ZonedDateTime::parse)

    fun fromMoment(moment: ZonedDateTime?) = toText(moment)

    fun toMoment(text: String?) = fromText(text)

    fun toDatabaseValue(moment: ZonedDateTime?) = toText(moment)

    fun fromDatabaseValue(text: String?) = fromText(text)
}
