/*
 * Function object that returns a coupon's discount, or null for a null coupon.
 */
package app.coupon.detail

import com.linecorp.renvizo.core.model.coupon.Coupon

internal object DiscountSelector : (Coupon?) -> Coupon.Discount? {
    override fun invoke(coupon: Coupon?): Coupon.Discount? =
        coupon?.discount
}
