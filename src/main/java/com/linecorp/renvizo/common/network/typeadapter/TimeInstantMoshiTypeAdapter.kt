package com.linecorp.renvizo.common.network.typeadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import common.fromEpochSecond
import common.toEpochNanos
import time.DateTime

/**
 * Moshi type adapter for [DateTime] type. This is used for
 * adding [NanoUnixTimestamp] to your Moshi converter.
 */
class TimeInstantMoshiTypeAdapter {
    /**
     * Selected only for Double fields carrying NanoUnixTimestamp. Unannotated Double fields are
     * left alone.
     */
    @FromJson
    @NanoUnixTimestamp
    fun fromJson(timeInstant: Double): DateTime {
        // toLong truncates the fraction, so 1.9 becomes 1.
        return fromEpochSecond(timeInstant.toLong())
    }

    @ToJson
    fun toJson(
        @NanoUnixTimestamp timeInstant: DateTime,
    ): Double {
        return timeInstant.toEpochNanos()
    }
}
