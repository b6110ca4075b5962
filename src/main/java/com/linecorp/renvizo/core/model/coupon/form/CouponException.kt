/*
 * Sealed root of the coupon failures, each exposing a nullable numeric error code. The companion
 * maps a numeric code back to one of six singleton failures.
 */
package com.linecorp.renvizo.core.model.coupon.form

sealed class CouponException : Exception() {
    abstract val errorCode: Int?

    companion object {
        fun findByCode(code: Int): CouponException? {
            val exceptions = listOf(
                ActiveCouponCannotBeDeletedException,
                OverlappingCouponExceededLimitException,
                CouponInShopExceededLimitException,
                CouponInternalProductException,
                CouponInternalShippingMethodException,
                EditActiveOrEndedCouponException,
            )
            // Returns null for an unknown code. Codeless failures such as the form-validation and
            // status-update exceptions are absent from the list, so they cannot come back.
            return exceptions.firstOrNull { it.errorCode == code }
        }

        /** findByCode under the name the coupon save's refusal mapping calls. */
        fun fromCode(code: Int): CouponException? = findByCode(code)
    }
}
