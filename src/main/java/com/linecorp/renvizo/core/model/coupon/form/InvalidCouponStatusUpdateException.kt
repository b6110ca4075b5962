/*
 * Coupon failure with a fixed message and no error code, so findByCode cannot return it.
 */
package com.linecorp.renvizo.core.model.coupon.form

class InvalidCouponStatusUpdateException : CouponException() {
    override val errorCode: Int? = null
    override val message: String = "Cannot update coupon status given its current one"
}
