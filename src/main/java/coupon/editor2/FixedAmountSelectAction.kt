/*
 * Selecting the fixed-amount option logs discount_type_amount and sets state.discountType to
 * Fixed. Unlike FreeShippingSelectAction, it leaves the DiscountType cart entry in place.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.editor.GalvoLixState

class FixedAmountSelectAction(
    private val analyticsTracker: AnalyticsTracker,
    private val state: GalvoLixState,
    private val source: String,
) : () -> Unit {
    override fun invoke() {
        logEvent(analyticsTracker, source, "discount_type_amount")
        state.discountType = Coupon.Discount.Type.Fixed
    }
}
