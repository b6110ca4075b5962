/*
 * Logs the fill_discount_amount event with the stored source; DiscountAmountField hands it to
 * onFocused.
 */
package coupon.editor2

import analytics.AnalyticsTracker

class FillDiscountAmountLog(
    private val analyticsTracker: AnalyticsTracker,
    private val source: String,
) : () -> Unit {
    override fun invoke() {
        logEvent(analyticsTracker, source, "fill_discount_amount")
    }
}
