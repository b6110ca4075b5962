/*
 * Maps the JSON body of a real-time shop performance response onto kotlinx.serialization classes.
 * The response exposes Data through BaseResponse. Data holds three headline metrics, a list of
 * per-timestamp entries, and the start and end of the window.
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

@Serializable
data class RealTimeShopPerformanceResponse(
    override val data: Data
) : BaseResponse<RealTimeShopPerformanceResponse.Data> {
    /**
     * When the payload lacks a timeFetched key, the DateTime.now() default records when decoding
     * happened, which satisfies TimeFetchable.
     */
    @Serializable
    data class Data(
        @SerialName("product_visit")
        val productVisit: Metric,
        @SerialName("add_to_cart")
        val addToCart: Metric,
        @SerialName("place_order")
        val placeOrder: Metric,

        val datasets: List<Entry>,

        @SerialName("start_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeStarted: Moment,
        @SerialName("end_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeEnded: Moment,

        @Serializable(with = InstantSerializer::class)
        override val timeFetched: DateTime = DateTime.now()
    ) : TimeFetchable

    /**
     * Each entry reuses the product_visit, add_to_cart and place_order keys, but here they hold
     * plain Long counts for one timestamp.
     */
    @Serializable
    data class Entry(
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timestamp: Moment,
        @SerialName("product_visit") val totalProductVisit: Long,
        @SerialName("add_to_cart") val totalAddToCart: Long,
        @SerialName("place_order") val totalPlaceOrder: Long
    )

    /**
     * The pc value stays a String, so this class does no numeric parsing of it.
     */
    @Serializable
    data class Metric(
        val total: Long,
        @SerialName("pc")
        val percentage: String
    )
}
