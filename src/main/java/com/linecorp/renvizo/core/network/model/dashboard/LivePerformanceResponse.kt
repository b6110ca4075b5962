package com.linecorp.renvizo.core.network.model.dashboard

import app.common2.LocalDateRange
import app.insights.LivePerformance
import app.serialization.MoneyThaiBahtDoubleSerializer
import app.serialization.NullableISOZonedDateTimeSerializer
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.ZonedDateTime
import org.joda.money.Money

@Serializable
data class LivePerformanceResponse(
    override val data: Content
) : BaseResponse<LivePerformanceResponse.Content> {
    @Serializable
    data class Content(
        val lives: List<Item>?
    )

    /**
     * The JSON keys orderCount and itemCount are read into totalOrders and totalItemsSold. If
     * itemCount is missing, it defaults to 0. gmv is decoded from a double into Money by the baht
     * serializer.
     */
    @Serializable
    data class Item(
        val id: String,
        val name: String,
        @Serializable(NullableISOZonedDateTimeSerializer::class)
        val startTime: ZonedDateTime?,
        @Serializable(NullableISOZonedDateTimeSerializer::class)
        val endTime: ZonedDateTime?,
        @Serializable(MoneyThaiBahtDoubleSerializer::class)
        val gmv: Money,
        @SerialName("orderCount")
        val totalOrders: Long,
        @SerialName("itemCount")
        val totalItemsSold: Long = 0,
        val imageUrl: String
    )

    /**
     * The timeRange does not come from the response, so the caller must supply it.
     */
    fun toDomainModel(timeRange: LocalDateRange): LivePerformance {
        /**
         * A null lives list becomes an empty list, so {"lives": null} gives data = [].
         */
        return LivePerformance(
            data = data.lives?.map { item ->
                LivePerformance.LiveItem(
                    id = item.id,
                    name = item.name,
                    startTime = item.startTime,
                    endTime = item.endTime,
                    gmv = item.gmv,
                    totalOrders = item.totalOrders,
                    totalItemsSold = item.totalItemsSold,
                    imageUrl = item.imageUrl
                )
            } ?: emptyList(),
            timeRange = timeRange
        )
    }
}
