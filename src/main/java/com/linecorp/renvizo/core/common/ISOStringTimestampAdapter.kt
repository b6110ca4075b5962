package com.linecorp.renvizo.core.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import datetime.DateTime

/**
 * Moshi Type Adapter will be used for JSON fields with the qualifier of [ISOStringTimestamp].
 */
class ISOStringTimestampAdapter {

    /**
     * Writes via toString and reads via DateTime.parse, so both sides must agree on one text form.
     */
    @ToJson
    fun toJson(@ISOStringTimestamp timeInstant: DateTime): String {
        return timeInstant.toString()
    }

    @FromJson
    @ISOStringTimestamp
    fun fromJson(timeInstant: String): DateTime {
        return DateTime.parse(timeInstant)
    }
}
