package com.linecorp.renvizo.core.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import datetime.LocalDate

/**
 * Type Adapter will be used for JSON fields with the qualifier of [ISOLocalDateString].
 */
class ISOLocalDateStringAdapter {

    /**
     * Writes the date via toString; fromJson expects that same text form back.
     */
    @ToJson
    fun toJson(@ISOLocalDateString localDate: LocalDate): String {
        return localDate.toString()
    }

    @FromJson
    @ISOLocalDateString
    fun fromJson(localDateString: String): LocalDate {
        return LocalDate.parse(localDateString)
    }
}
