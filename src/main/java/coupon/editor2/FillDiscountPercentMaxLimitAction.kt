/*
 * Records the fill_discount_percent_max_limit event with s. DiscountSection runs it on first focus
 * of the upper-limit input.
 */
package coupon.editor2

import analytics.AnalyticsTracker

internal class FillDiscountPercentMaxLimitAction(
    private val tracker: AnalyticsTracker,
    private val s: String,
) : () -> Unit {
    override fun invoke() {
        logEvent(tracker, s, "fill_discount_percent_max_limit")
    }
}
