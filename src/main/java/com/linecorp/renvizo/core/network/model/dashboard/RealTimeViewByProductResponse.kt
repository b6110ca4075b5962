/*
 * Decodes a real-time page-view response per product: the outer object wraps a Data payload that
 * holds the ISO start and end of the reporting window and one ProductEntry per product.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import displayable.TimeFetchable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.InstantSerializer

@Serializable
data class RealTimeViewByProductResponse(
    override val data: Data,
) : BaseResponse<RealTimeViewByProductResponse.Data> {

    /**
     * When the payload has no timeFetched key, the default Instant.now() runs during decoding, so
     * the value then records when this object was built.
     */
    @Serializable
    data class Data(
        val datasets: List<ProductEntry>,
        @SerialName("start_time")
        @Serializable(ISOZonedDateTimeSerializer::class)
        val timeStarted: ZonedDateTime,
        @SerialName("end_time")
        @Serializable(ISOZonedDateTimeSerializer::class)
        val timeEnded: ZonedDateTime,
        @Serializable(InstantSerializer::class)
        override val timeFetched: Instant = Instant.now(),
    ) : TimeFetchable

    /**
     * Maps the product_-prefixed JSON keys and page_view onto shorter property names.
     */
    @Serializable
    data class ProductEntry(
        @SerialName("product_id")
        val id: Long,
        @SerialName("product_name")
        val name: String,
        @SerialName("product_is_active")
        val isActive: Boolean,
        @SerialName("page_view")
        val totalPageView: Long,
    )

}
