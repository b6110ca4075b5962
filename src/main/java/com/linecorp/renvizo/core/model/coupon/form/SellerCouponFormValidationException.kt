/*
 * Coupon failure with no error code that carries the validation errors grouped by form field.
 */
package com.linecorp.renvizo.core.model.coupon.form

import coupon2.CouponFormField
import error.Error

class SellerCouponFormValidationException(
    val errors: Map<CouponFormField, List<Error>>
) : CouponException() {
    override val errorCode: Int? = null
    /**
     * errors.size counts fields with errors, not the total number of Error entries.
     */
    override val message: String = "Failed to create/update a promotion due to ${errors.size} errors."
}
