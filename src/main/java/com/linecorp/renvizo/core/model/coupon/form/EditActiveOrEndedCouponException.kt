/*
 * Singleton coupon failure with error code 38, resolved by findByCode.
 */
package com.linecorp.renvizo.core.model.coupon.form

data object EditActiveOrEndedCouponException : CouponException() {
    override val errorCode: Int = 38
}
