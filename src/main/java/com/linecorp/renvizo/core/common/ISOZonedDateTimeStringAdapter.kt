/*
 * Converts Moment fields qualified with ISOZonedDateTimeString to and from JSON strings, applying
 * the system default zone to both the output and input formatters.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import datetime.Moment
import datetime.ZoneId

import timeformat.DateTimeFormatter

/**
 * Moshi Type Adapter will be used for JSON fields with the qualifier of [ISOZonedDateTimeString].
 */
class ISOZonedDateTimeStringAdapter {

    @ToJson
    fun toJson(
        @ISOZonedDateTimeString zonedDateTime: Moment?
    ): String? {
        // A null Moment is written as JSON null.
        return zonedDateTime?.let {
            DateTimeFormatter.OUTPUT_FORMAT.withZone(ZoneId.systemDefault()).format(it)
        }
    }

    @FromJson
    @ISOZonedDateTimeString
    fun fromJson(zonedDateTimeString: String?): Moment? {
        // Null and empty strings both read as null without reaching the parser.
        return if (zonedDateTimeString.isNullOrEmpty()) {
            null
        } else {
            Moment.parse(zonedDateTimeString, DateTimeFormatter.INPUT_FORMAT.withZone(ZoneId.systemDefault()))
        }
    }
}
