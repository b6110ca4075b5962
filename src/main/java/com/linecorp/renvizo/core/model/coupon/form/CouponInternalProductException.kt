/*
 * Singleton coupon failure with error code 35, resolved by findByCode.
 */
package com.linecorp.renvizo.core.model.coupon.form

data object CouponInternalProductException : CouponException() {
    override val errorCode: Int = 35
}
