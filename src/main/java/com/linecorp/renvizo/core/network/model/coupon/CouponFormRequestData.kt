/*
 * Holds the fields of a coupon form as a kotlinx.serialization payload: several properties are
 * written under different JSON key names, the three money amounts pass through
 * IntOrDoubleSerializer, and the two redemption times pass through ISOZonedDateTimeSerializer.
 */
package com.linecorp.renvizo.core.network.model.coupon

import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.IntOrDoubleSerializer
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import datetime.Moment

/**
 * Only id and minimumSpendingCriteria have defaults, so they may be left out when the object is
 * built, and kotlinx can fill them in if their keys are missing when decoding. The other nullable
 * fields still have to be given explicitly, even if only as null.
 */
@Serializable
data class CouponFormRequestData(
    @SerialName(value = "couponId")
    val id: String? = null,
    val applicableType: ApplicableOption.Type,
    @SerialName(value = "couponCode")
    val code: String,
    @SerialName(value = "couponQuota")
    val quota: Int?,
    val discountType: Coupon.Discount.Type,
    @SerialName(value = "discountAmount") @Serializable(with = IntOrDoubleSerializer::class)
    val discountAmount: Double?,
    @SerialName(value = "maxDiscount") @Serializable(with = IntOrDoubleSerializer::class)
    val discountMaxAmount: Double?,
    @SerialName(value = "isDisplay")
    val visibleAtStorefront: Boolean,
    val layerType: Coupon.LayerType,
    val limitPerUser: Int?,
    @SerialName(value = "minimumSpending") @Serializable(with = IntOrDoubleSerializer::class)
    val minimumSpendingCriteria: Double? = null,
    @SerialName(value = "redemptionStartedAt") @Serializable(with = ISOZonedDateTimeSerializer::class)
    val timeStarted: Moment?,
    @SerialName(value = "redemptionEndedAt") @Serializable(with = ISOZonedDateTimeSerializer::class)
    val timeEnded: Moment?,
    @SerialName(value = "terms")
    val termsAndConditions: String?,
    val productIds: List<Long>?,
    @SerialName(value = "shippingOptionIds")
    val shippingMethodIds: List<Long>?,
)
