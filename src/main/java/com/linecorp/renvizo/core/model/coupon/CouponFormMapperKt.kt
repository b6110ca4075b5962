/*
 * Builds the form sent to the coupon submission API from a coupon, in one pass over the coupon's
 * fields. An id of "-1" becomes a null form id. Placeholder times become null. A discount or
 * applicable option the API cannot take throws IllegalStateException rather than producing a form.
 * The discount turns into an amount and an optional maximum. Product ids are set only for product
 * coupons and shipping-method ids only for shipping coupons, so the other list stays null.
 */
package com.linecorp.renvizo.core.model.coupon

import kotlinx.collections.immutable.toImmutableList

fun Coupon.toUpdateForm(id: String = this.id): CouponUpdateForm {
    // Only the exact id "-1" is dropped, so passing another id through the parameter replaces the
    // coupon's own.
    val formId: String? = if (id != "-1") id else null
    // A coupon with no code (a dynamic one) gives an empty code, as the editor's form does.
    val code = code.orEmpty()
    val visibleAtStorefront = isVisibleAtStorefront
    val layerType = when (discountTarget) {
        Coupon.DiscountTarget.Product -> Coupon.LayerType.SellerProduct
        Coupon.DiscountTarget.Shipping -> Coupon.LayerType.SellerShipping
    }
    val quota = quota
    val limitPerUser = limitPerUser
    val termsAndConditions = termsAndConditions
    // The placeholder epoch time means no time was set, so the form carries null instead.
    val timeStarted = timeStarted.let { if (it == Coupon.defaultTime) null else it }
    val timeEnded = timeEnded.let { if (it == Coupon.defaultTime) null else it }
    // applicableOptions is null for a coupon that is not an ApplicableOptionProvider; that case
    // and Unknown both reach else and throw.
    val applicableType = when (applicableOptions) {
        ApplicableOption.All -> ApplicableOption.Type.All
        is ApplicableOption.Specific -> ApplicableOption.Type.Specific
        else -> throw IllegalStateException("Invalid applicable type for coupon submission API")
    }
    val minimumSpendingCriteria = minimumSpendingCriteria
    // A percentage of 15 gives 15.0 and a fixed discount gives its money amount as a double; free
    // shipping has no amount.
    val discountAmount = when (val discount = discount) {
        is Coupon.Discount.FixedDiscount -> discount.amount.amount.toDouble()
        Coupon.Discount.FreeShippingDiscount -> null
        Coupon.Discount.UnknownDiscount -> throw IllegalStateException("Invalid discount type for coupon submission API")
        is Coupon.Discount.PercentageDiscount -> discount.percentage.toDouble()
    }
    // Only a percentage discount can carry a maximum, and a missing maxLimit stays null.
    val discountMaxAmount = when (val discount = discount) {
        Coupon.Discount.FreeShippingDiscount -> null
        is Coupon.Discount.FixedDiscount -> null
        is Coupon.Discount.PercentageDiscount -> discount.maxLimit?.amount?.toDouble()
        Coupon.Discount.UnknownDiscount -> throw IllegalStateException("Invalid discount type for coupon submission API")
    }
    val type = discount.type
    // All gives an empty list and a non-shipping coupon gives null, so empty and null mean
    // different things here.
    val shippingMethodIds = (this as? Coupon.ShippingCoupon)?.let {
        when (val applicableOption = it.applicableOption) {
            ApplicableOption.All -> emptyList()
            is ApplicableOption.Specific -> applicableOption.items.map { it.id }
            ApplicableOption.Unknown -> throw IllegalStateException("Invalid applicable option type.")
        }
    }?.toImmutableList()
    val productIds = (this as? Coupon.ProductCoupon)?.let {
        when (val applicableOption = it.applicableOption) {
            ApplicableOption.All -> emptyList<Long>()
            is ApplicableOption.Specific -> applicableOption.items.map { it.id }
            ApplicableOption.Unknown -> throw IllegalStateException("Invalid applicable option type.")
        }
    }?.toImmutableList()

    // The arguments are positional, so they must stay in the constructor's parameter order.
    return CouponUpdateForm(
            formId, code, quota, visibleAtStorefront,
            layerType, type, discountAmount, discountMaxAmount, limitPerUser,
            minimumSpendingCriteria, timeStarted, timeEnded,
            termsAndConditions, applicableType, productIds, shippingMethodIds
    )
}
