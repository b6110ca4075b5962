/*
 * Records the fill_discount_percent_off event with s. DiscountSection runs it on first focus of
 * the percentage input.
 */
package coupon.editor2

import analytics.AnalyticsTracker

internal class FillDiscountPercentOffAction(
    private val tracker: AnalyticsTracker,
    private val s: String,
) : () -> Unit {
    override fun invoke() {
        logEvent(tracker, s, "fill_discount_percent_off")
    }
}
