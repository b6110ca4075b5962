/*
 * Holds one coupon's entry in a list: the CouponSummary members it overrides, plus discount
 * target, subsidy flag, applicable type and availability quota.
 */
package com.linecorp.renvizo.core.model.coupon

import org.threeten.bp.ZonedDateTime
import coupon2.CouponAvailability

data class CouponItem(
        override val id: String,
        override val code: String?,
        override val badge: String?,
        override val type: Coupon.Type,
        val discountTarget: Coupon.DiscountTarget,
        val isSubsidized: Boolean,
        val applicableType: ApplicableOption.Type,
        val quota: CouponAvailability,
        override val timeStarted: ZonedDateTime,
        override val timeEnded: ZonedDateTime,
        override val status: CouponStatus
) : CouponSummary()
