/*
 * Turns a coupon into the localized name of its discount target, using the stored context. It
 * returns null when the coupon is null or has no discount target.
 */
package app.coupon.detail

import android.content.Context
import app.coupon.ui.getDiscountTargetName
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.getDiscountTarget

internal class DiscountTargetText(private val context: Context) : (Coupon?) -> String? {
    override fun invoke(coupon: Coupon?): String? {
        val target = coupon?.getDiscountTarget() ?: return null
        return target.getDiscountTargetName(context)
    }
}
