/*
 * Maps a coupon to its code, or to null when there is no coupon; it supplies the text for the code
 * row.
 */
package app.coupon.detail

import com.linecorp.renvizo.core.model.coupon.Coupon

internal object CouponTitleSelector : (Coupon?) -> String? {
    override fun invoke(coupon: Coupon?): String? {
        return coupon?.code
    }
}
