/*
 * Models a real-time traffic response that is decoded with kotlinx.serialization. The outer
 * wrapper exposes its Data payload through BaseResponse. Data holds a start and end time, parsed
 * as ISO zoned date-times, and a list of visitor counts keyed by channel.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.InstantSerializer
import com.linecorp.renvizo.core.network.model.BaseResponse
import displayable.TimeFetchable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

/**
 * The JSON key "data" maps straight to the BaseResponse payload.
 */
@Serializable
data class RealTimeTrafficByEntrySourceResponse(
    override val data: Data
) : BaseResponse<RealTimeTrafficByEntrySourceResponse.Data> {

    /**
     * Both time bounds use the ISO serializer, which keeps their zone, and timeFetched fulfils
     * TimeFetchable.
     */
    @Serializable
    data class Data(
        val datasets: List<Entry>,
        @SerialName("start_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeStarted: ZonedDateTime,
        @SerialName("end_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeEnded: ZonedDateTime,
        // Defaults to the current instant when absent from the payload
        @Serializable(with = InstantSerializer::class)
        override val timeFetched: Instant = Instant.now()
    ) : TimeFetchable

    /**
     * Each dataset row pairs a channel_key with its visitor count, which is read as a Long.
     */
    @Serializable
    data class Entry(
        @SerialName("channel_key") val key: String,
        @SerialName("visitor") val totalVisitor: Long
    )
}
