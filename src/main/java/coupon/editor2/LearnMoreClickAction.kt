/*
 * Click action for the learn-more button: it logs learn_more_coupon_display_status with the
 * source, then calls context.openHelp. The log call runs before openHelp.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import android.content.Context
import app.campaigns.openHelp

class LearnMoreClickAction(
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
    private val source: String,
) : () -> Unit {
    override fun invoke() {
        logEvent(analyticsTracker, source, "learn_more_coupon_display_status")
        context.openHelp()
    }
}
