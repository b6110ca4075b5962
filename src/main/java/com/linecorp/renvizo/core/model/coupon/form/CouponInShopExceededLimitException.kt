/*
 * Singleton coupon failure with error code 34, resolved by findByCode.
 */
package com.linecorp.renvizo.core.model.coupon.form

data object CouponInShopExceededLimitException : CouponException() {
    override val errorCode: Int = 34
}
