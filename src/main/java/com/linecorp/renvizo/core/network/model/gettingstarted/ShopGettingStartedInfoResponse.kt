/*
 * Models the JSON body of a shop's getting-started info for kotlinx.serialization: the wrapper
 * exposes a Data payload through BaseResponse, and Data holds the tutorial list, vacation status,
 * LIFF URL, first-order flag and shop tier.
 */
package com.linecorp.renvizo.core.network.model.gettingstarted

import com.linecorp.renvizo.core.model.shop.ShopTier
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.NullableISOZonedDateTimeSerializer
import time.Moment

@Serializable
data class ShopGettingStartedInfoResponse(
    override val data: Data
) : BaseResponse<ShopGettingStartedInfoResponse.Data> {

    /**
     * No property has a default, so decoding fails if any of these keys is missing.
     */
    @Serializable
    data class Data(
        val tutorials: List<Tutorial>,
        @SerialName("liff_url")
        val liffUrl: String,
        @SerialName("first_order")
        val hasFirstOrder: Boolean,
        @SerialName("shop_tier")
        val shopTier: ShopTier,
        @SerialName("vacation")
        val vacationStatus: VacationStatus
    )

    @Serializable
    data class Tutorial(
        val action: String,
        val topic: String,
        val description: String,
        val name: String,
        val done: Boolean
    )

    /**
     * The JSON key "status" fills isActive; both timestamps are decoded by a nullable ISO zoned
     * date-time serializer and may be null.
     */
    @Serializable
    data class VacationStatus(
        @SerialName("status")
        val isActive: Boolean,
        @Serializable(with = NullableISOZonedDateTimeSerializer::class)
        @SerialName("started_at")
        val startedAt: Moment?,
        @Serializable(with = NullableISOZonedDateTimeSerializer::class)
        @SerialName("ended_at")
        val endedAt: Moment?,
    )
}
