/*
 * Handles choosing the percentage discount type. It logs an analytics event, clears any
 * discount-type error when the type really changes, and then sets the type.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon2.CouponFormField
import coupon.editor.GalvoLixState

internal class PercentTypeSelectAction(
    private val tracker: AnalyticsTracker,
    private val editor: GalvoLixState,
    private val s: String,
) : () -> Unit {
    override fun invoke() {
        // Logged on every call, including when Percentage is already selected.
        logEvent(tracker, s, "discount_type_percent")
        // Reselecting the current type keeps its error. Only a real switch removes it.
        if (editor.discountType != Coupon.Discount.Type.Percentage) {
            editor.cart.remove(CouponFormField.DiscountType)
        }
        // This write also makes DiscountTypeRadioContent show the percentage inputs.
        editor.discountType = Coupon.Discount.Type.Percentage
    }

}
