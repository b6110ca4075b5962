/*
 * Singleton coupon failure with error code 36, resolved by findByCode.
 */
package com.linecorp.renvizo.core.model.coupon.form

data object CouponInternalShippingMethodException : CouponException() {
    override val errorCode: Int = 36
}
