/*
 * Maps a coupon to the localized full name of its discount type, or to null when the coupon,
 * discount or type is null.
 */
package app.coupon.detail

import android.content.Context
import app.coupon.ui.getDiscountTypeFullNameRes
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class DiscountTypeLabelMapper(private val context: Context) : (Coupon?) -> String? {
    override fun invoke(coupon: Coupon?): String? =
        coupon?.discount?.type?.let { type ->
            context.getString(type.getDiscountTypeFullNameRes())
        }
}
