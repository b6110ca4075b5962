/*
 * Singleton coupon failure with error code 32, resolved by findByCode.
 */
package com.linecorp.renvizo.core.model.coupon.form

data object ActiveCouponCannotBeDeletedException : CouponException() {
    override val errorCode: Int = 32
}
