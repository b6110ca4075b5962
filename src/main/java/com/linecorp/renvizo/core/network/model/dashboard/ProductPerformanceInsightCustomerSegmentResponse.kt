/*
 * Describes a serialized response whose payload holds a list of datasets, each reusing
 * ShopCustomerInsightResponse.Data, plus start and end times read into Moment values.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.ISOZonedDateTimeSerializer
import time.Moment

/**
 * Overriding data with the nested Data type satisfies BaseResponse.
 */
@Serializable
data class ProductPerformanceInsightCustomerSegmentResponse(
    override val data: Data
): BaseResponse<ProductPerformanceInsightCustomerSegmentResponse.Data> {
    /**
     * The JSON keys datasets, start_time and end_time map onto differently named properties, and
     * both times are parsed by ISOZonedDateTimeSerializer.
     */
    @Serializable
    data class Data(
        @SerialName("datasets")
        val dataset: List<ShopCustomerInsightResponse.Data>,
        @SerialName("start_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeStarted: Moment,
        @SerialName("end_time")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeEnded: Moment,
    )
}
