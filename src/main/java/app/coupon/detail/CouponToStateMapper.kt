/*
 * Maps a possibly null coupon to the actions its bottom sheet offers; a null coupon gives null
 * rather than an empty collection.
 */
package app.coupon.detail

import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponAction
import com.linecorp.renvizo.core.model.coupon.getAvailableActionsForBottomSheet

internal object CouponToStateMapper : (Coupon?) -> Collection<CouponAction>? {
    override fun invoke(coupon: Coupon?): Collection<CouponAction>? {
        return coupon?.getAvailableActionsForBottomSheet()
    }
}
