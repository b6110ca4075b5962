/*
 * Retry click handler that asks the coupon detail view model to reload the coupon.
 */
package app.coupon.detail

import app.coupon.viewmodel.CouponDetailViewModel

internal class RetryAction(
    private val viewModel: CouponDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadCoupon()
    }
}
