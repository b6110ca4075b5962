/*
 * Singleton coupon failure with error code 33, resolved by findByCode.
 */
package com.linecorp.renvizo.core.model.coupon.form

data object OverlappingCouponExceededLimitException : CouponException() {
    override val errorCode: Int = 33
}
