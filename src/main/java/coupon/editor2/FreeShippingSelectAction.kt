/*
 * Selecting free shipping logs discount_type_free_shipping, clears the DiscountType cart entry
 * when the type actually changes, and sets state.discountType to FreeShipping.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.editor.GalvoLixState
import coupon2.CouponFormField

class FreeShippingSelectAction(
    private val analyticsTracker: AnalyticsTracker,
    private val state: GalvoLixState,
    private val source: String,
) : () -> Unit {
    override fun invoke() {
        logEvent(analyticsTracker, source, "discount_type_free_shipping")
        // Selecting free shipping again while it is already chosen keeps any existing DiscountType
        // entry.
        if (state.discountType != Coupon.Discount.Type.FreeShipping) {
            state.cart.remove(CouponFormField.DiscountType)
        }
        state.discountType = Coupon.Discount.Type.FreeShipping
    }
}
