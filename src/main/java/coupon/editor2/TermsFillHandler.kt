package coupon.editor2

import tracking.AnalyticsTracker

/**
 * Logs the terms-and-conditions fill event when a tracker is available.
 *
 * @param analytics Optional analytics tracker.
 * @param screen The current screen name for analytics.
 */
internal class TermsFillHandler(
    private val analytics: AnalyticsTracker?,
    private val screen: String
) : (() -> Unit) {

    override fun invoke() {
        analytics?.logEvent(screen, "fill_terms_and_conds")
    }
}
