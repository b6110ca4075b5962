package com.linecorp.renvizo.core.model.coupon

import mf0.s_2
import coupon2.CouponAvailability

/**
 * Flat summary of one coupon; unlike the update form, quota here is an availability object rather
 * than a nullable count.
 */
data class CouponItem(
        override val id: String,
        override val code: String?,
        override val badge: String?,
        override val type: Coupon.Type,
        val discountTarget: Coupon.DiscountTarget,
        val isSubsidized: Boolean,
        val applicableType: ApplicableOption.Type,
        val quota: CouponAvailability,
        override val timeStarted: s_2,
        override val timeEnded: s_2,
        override val status: CouponStatus
) : CouponSummary()
