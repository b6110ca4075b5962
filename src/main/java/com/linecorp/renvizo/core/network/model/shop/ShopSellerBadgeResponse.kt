/*
 * Response whose data payload carries one flag saying whether the shop holds a seller badge.
 */
package com.linecorp.renvizo.core.network.model.shop

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopSellerBadgeResponse(override val data: Data) : BaseResponse<ShopSellerBadgeResponse.Data> {

    /**
     * has_seller_badge has no default, so decoding fails when it is absent.
     */
    @Serializable
    data class Data(
        @SerialName("has_seller_badge")
        val hasSellerBadge: Boolean,
    )
}
