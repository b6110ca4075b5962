/*
 * Lists the fields a coupon listing can be sorted by, each with the name it takes when serialised.
 */
package com.linecorp.renvizo.core.model.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SortingAttribute {
    @SerialName("")
    TimeCreated,

    @SerialName("couponcode")
    CouponCode,

    @SerialName("coupontype")
    CouponType,

    @SerialName("applicabletype")
    ApplicableType,

    @SerialName("redemptionstartedat")
    TimeStarted,

    @SerialName("status")
    Status,
}
