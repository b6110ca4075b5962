/*
 * Describes the decoded shape of a paged coupon list reply. The paging fields fill in
 * PaginationResponse, and each entry in data is an Item read from the server's JSON keys. Optional
 * fields that are missing fall back to null or to an Unknown enum value. The two redemption times
 * are required and are parsed with ISOZonedDateTimeSerializer.
 */
package com.linecorp.renvizo.core.network.model.coupon

import com.linecorp.renvizo.core.model.Identifiable
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.network.model.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.ZonedDateTime
import app.serialization.ISOZonedDateTimeSerializer

/**
 * data defaults to an empty list, so a reply without that key still decodes. The four paging
 * counts have no defaults and must be present.
 */
@Serializable
data class CouponListingResponse(
    override val data: List<Item> = emptyList(),
    override val currentPage: Int,
    override val perPage: Int,
    override val totalPage: Int,
    override val totalRow: Int,
) : PaginationResponse<List<CouponListingResponse.Item>> {

    /**
     * SerialName maps JSON keys onto shorter property names; for example, couponId becomes id for
     * Identifiable. The quantities and the budget flag stay null when absent, so callers can tell
     * "not sent" apart from zero or false.
     */
    @Serializable
    data class Item(
        @SerialName("couponId") override val id: String,
        @SerialName("couponCode") val code: String? = null,
        @SerialName("couponBadge") val badge: String? = null,
        @SerialName("layerType") val layerType: Coupon.LayerType = Coupon.LayerType.Unknown,
        @SerialName("applicableType") val applicableType: ApplicableOption.Type = ApplicableOption.Type.Unknown,
        @SerialName("remainingCouponQty") val remainingQuantity: Int? = null,
        @SerialName("totalCouponQty") val totalQuantity: Int? = null,
        @SerialName("isCouponBudgetAvailable") val isBudgetAvailable: Boolean? = null,
        @Serializable(ISOZonedDateTimeSerializer::class)
        @SerialName("redemptionStartedAt") val timeStarted: ZonedDateTime,
        @Serializable(ISOZonedDateTimeSerializer::class)
        @SerialName("redemptionEndedAt") val timeEnded: ZonedDateTime,
        @SerialName("status") val status: CouponStatus = CouponStatus.Unknown,
    ) : Identifiable<String>
}
