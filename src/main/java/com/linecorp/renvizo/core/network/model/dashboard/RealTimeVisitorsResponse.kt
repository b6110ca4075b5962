/*
 * Describes the JSON shape of a real-time visitors payload for kotlinx.serialization decoding. The
 * response wraps one Data holding two Metric summaries, a list of timestamped Entry points, the
 * window's start and end, and a fetch time.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import displayable.TimeFetchable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.InstantSerializer
import time.DateTime
import time.Moment

/**
 * Satisfies BaseResponse by exposing the decoded Data as data.
 */
@Serializable
data class RealTimeVisitorsResponse(
    override val data: Data
) : BaseResponse<RealTimeVisitorsResponse.Data> {
    /**
     * Time fields decode through the named custom serializers into Moment or DateTime.
     */
    @Serializable
    data class Data(
        @SerialName("user_visit") val userVisit: Metric,
        @SerialName("storefront_view") val storefrontView: Metric,
        val datasets: List<Entry>,
        @SerialName("start_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeStarted: Moment,
        @SerialName("end_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeEnded: Moment,
        // Falls back to the creation time when the payload has no value for it.
        @Serializable(with = InstantSerializer::class)
        override val timeFetched: DateTime = DateTime.now()
    ) : TimeFetchable

    /**
     * The pc value is kept as the sent String and is not parsed to a number.
     */
    @Serializable
    data class Metric(
        val total: Long,
        @SerialName("pc")
        val percentage: String,
    )

    /**
     * One point in the series, with counts under the same keys Data uses for its Metric fields.
     */
    @Serializable
    data class Entry(
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timestamp: Moment,
        @SerialName("user_visit")
        val totalUserVisit: Long,
        @SerialName("storefront_view")
        val totalStorefrontView: Long,
    )
}
