package com.linecorp.renvizo.core.network.model.coupon

import app.common2.toMoney
import app.serialization.EmptyAsNullStringSerializer
import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.MoneyThaiBahtDoubleSerializer
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.ZonedDateTime
import org.joda.money.Money
import product.variant.CouponProduct

/**
 * Response envelope whose data property fulfils BaseResponse for this payload type.
 */
@Serializable
data class GetCouponResponse(override val data: Data) : BaseResponse<GetCouponResponse.Data> {
    /**
     * SerialName maps JSON keys where they differ from the property names. Keys without a default
     * (couponId, the two redemption times, searchId, isDisplay) must be present, or decoding
     * fails. The default for type reads code, and Kotlin only lets a default use earlier
     * parameters, so code must stay declared above type.
     */
    @Serializable
    data class Data(
        @SerialName("couponId") val id: String,
        @SerialName("couponCode") val code: String = "",
        @SerialName("redemptionStartedAt") @Serializable(with = ISOZonedDateTimeSerializer::class) val timeStarted: ZonedDateTime,
        @SerialName("redemptionEndedAt") @Serializable(with = ISOZonedDateTimeSerializer::class) val timeEnded: ZonedDateTime,
        val searchId: String,
        val layerType: Coupon.LayerType = Coupon.LayerType.Unknown,
        // Falls back to the type derived from the coupon code
        val type: Coupon.Type = Coupon.Type.fromCode(code),
        val status: CouponStatus = CouponStatus.Unknown,
        @SerialName("terms") @Serializable(with = EmptyAsNullStringSerializer::class) val termsAndConditions: String? = null,
        @SerialName("couponBadge") @Serializable(with = EmptyAsNullStringSerializer::class) val badge: String? = null,
        val applicableType: ApplicableOption.Type = ApplicableOption.Type.Unknown,
        val discountType: Coupon.Discount.Type = Coupon.Discount.Type.Unknown,
        val discountAmount: Float? = null,
        @SerialName("maxDiscount") @Serializable(with = MoneyThaiBahtDoubleSerializer::class) val discountMaxAmount: Money? = null,
        @SerialName("minimumSpending") @Serializable(with = MoneyThaiBahtDoubleSerializer::class) val minimumSpendingCriteria: Money? = null,
        @SerialName("couponQuota") val quota: Int? = null,
        val limitPerUser: Int? = null,
        @SerialName("isDisplay") val visibleAtStorefront: Boolean,
        @SerialName("products") val productIds: List<Long> = emptyList(),
        @SerialName("shippingOptions") val shippingMethodIds: List<Long> = emptyList()
    ) {
        // Maps the payload to a Coupon. Each resolver is called at most once, and only when
        // applicableType is Specific and the discount target matches. For example, a shipping
        // coupon never calls resolveProducts. The searchId is not carried into the result.
        suspend fun toDomainModel(
            resolveShippingMethods: suspend (List<Long>) -> List<ApplicableShippingMethod>,
            resolveProducts: suspend (List<Long>) -> List<CouponProduct>
        ): Coupon {
            // The discount is computed once, before the target is known, and is shared by
            // whichever coupon subtype is built below.
            val discount = when (discountType) {
                Coupon.Discount.Type.FreeShipping -> Coupon.Discount.FreeShippingDiscount
                // A fixed discount expects discountAmount to be present; if the amount is null,
                // the non-null assertion throws instead of falling back.
                Coupon.Discount.Type.Fixed -> Coupon.Discount.FixedDiscount(discountAmount!!.toMoney())
                // A percentage discount treats a missing amount as 0. The cap may be null and is
                // passed through unchanged.
                Coupon.Discount.Type.Percentage -> Coupon.Discount.PercentageDiscount(discountAmount ?: 0F, discountMaxAmount)
                Coupon.Discount.Type.Unknown -> Coupon.Discount.UnknownDiscount
            }
            // The layer type decides both the coupon subtype and, through isSubsidized, the
            // subsidy flag. This when has no else branch, so any new discount target must be
            // handled here.
            return when (layerType.discountTarget) {
                Coupon.DiscountTarget.Shipping -> {
                    Coupon.ShippingCoupon(
                        id = id,
                        code = code,
                        badge = badge,
                        status = status,
                        type = type,
                        timeStarted = timeStarted,
                        timeEnded = timeEnded,
                        visibleAtStorefront = visibleAtStorefront,
                        quota = quota,
                        limitPerUser = limitPerUser,
                        termsAndConditions = termsAndConditions,
                        minimumSpendingCriteria = minimumSpendingCriteria,
                        discount = discount,
                        isSubsidized = layerType.isSubsidized,
                        applicableOption = when (applicableType) {
                            ApplicableOption.Type.All -> ApplicableOption.All
                            // Only shippingMethodIds are resolved here. Each returned method is
                            // wrapped in the order the resolver gives and then frozen into an
                            // immutable list. An empty id list still calls the resolver.
                            ApplicableOption.Type.Specific -> resolveShippingMethods(shippingMethodIds).map { method ->
                                ApplicableOption.Item.ShippingMethod2(
                                    method
                                )
                            }
                                .toImmutableList()
                                .let { methods -> ApplicableOption.Specific(methods) }
                            // Unknown applicability carries no items and skips the resolver.
                            ApplicableOption.Type.Unknown -> ApplicableOption.Unknown
                        }
                    )
                }
                Coupon.DiscountTarget.Product -> {
                    Coupon.ProductCoupon(
                        id = id,
                        code = code,
                        badge = badge,
                        status = status,
                        type = type,
                        timeStarted = timeStarted,
                        timeEnded = timeEnded,
                        visibleAtStorefront = visibleAtStorefront,
                        quota = quota,
                        limitPerUser = limitPerUser,
                        termsAndConditions = termsAndConditions,
                        minimumSpendingCriteria = minimumSpendingCriteria,
                        discount = discount,
                        isSubsidized = layerType.isSubsidized,
                        applicableOption = when (applicableType) {
                            ApplicableOption.Type.All -> ApplicableOption.All
                            // Works like the shipping branch but uses productIds;
                            // shippingMethodIds are ignored for product coupons.
                            ApplicableOption.Type.Specific -> resolveProducts(productIds).map { ApplicableOption.Item.Product2(it) }
                                .toImmutableList()
                                .let { ApplicableOption.Specific(it) }
                            ApplicableOption.Type.Unknown -> ApplicableOption.Unknown
                        }
                    )
                }
            }
        }
    }
}
