/*
 * Logs an analytics event under coupon_detail each time the terms panel is expanded or collapsed.
 */
package app.coupon.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/**
 * Adapter used when the terms-and-conditions panel is expanded or collapsed.
 */
internal class TermsToggleTracker(
    private val tracker: AnalyticsTracker?,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        trackToggle(expanded)
    }

    private fun trackToggle(expanded: Boolean) {
        // true gives expand_terms_and_cond and false gives collapse_terms_and_cond; with a null
        // tracker nothing is sent.
        val eventName = if (expanded) "expand_terms_and_cond" else "collapse_terms_and_cond"
        tracker?.track(AnalyticsEvent.create("coupon_detail", eventName, *emptyArray()))
    }
}
