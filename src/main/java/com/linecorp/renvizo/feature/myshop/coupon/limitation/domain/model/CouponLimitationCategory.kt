/*
 * Defines the five coupon limitation categories, each pairing an id string, a title string
 * resource, a subtitle resolver and a click-tracking event name. Every subtitle lambda returns the
 * On resource when given true and the Off resource when given false, so callers pass the current
 * state to get its text.
 */
package com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model

import resources.StringResources

// subtitleStringRes picks the subtitle resource from a flag
enum class CouponLimitationCategory(
        val id: String,
        val titleStringRes: Int,
        val subtitleStringRes: (Boolean) -> Int,
        val trackingClickEventName: String) {
    /**
     * The id payments matches the JSON key of paymentMethods in CouponLimitationPreference.
     */
    PaymentChannel(id = "payments", titleStringRes = StringResources.paymentChannelTitle,
            subtitleStringRes = { if (it) StringResources.paymentChannelSubtitleOn else StringResources.paymentChannelSubtitleOff },
            trackingClickEventName = "limitation_payment"),
    CustomerSegment(id = "customerSegments", titleStringRes = StringResources.customerSegmentTitle,
            subtitleStringRes = { if (it) StringResources.customerSegmentSubtitleOn else StringResources.customerSegmentSubtitleOff },
            trackingClickEventName = "limitation_customer"),
    /**
     * For example, ShippingMethod.subtitleStringRes(true) yields shippingMethodSubtitleOn, and
     * false yields shippingMethodSubtitleOff.
     */
    ShippingMethod(id = "shipping", titleStringRes = StringResources.shippingMethodTitle,
            subtitleStringRes = { if (it) StringResources.shippingMethodSubtitleOn else StringResources.shippingMethodSubtitleOff },
            trackingClickEventName = "limitation_shipping"),
    LineOAFriend(id = "friends", titleStringRes = StringResources.friendTitle,
            subtitleStringRes = { if (it) StringResources.friendSubtitleOn else StringResources.friendSubtitleOff },
            trackingClickEventName = "limitation_friend"),
    /**
     * Declared last, so Product has ordinal 4 and comes last in entries.
     */
    Product(id = "products", titleStringRes = StringResources.productTitle,
            subtitleStringRes = { if (it) StringResources.productSubtitleOn else StringResources.productSubtitleOff },
            trackingClickEventName = "limitation_product")
}
