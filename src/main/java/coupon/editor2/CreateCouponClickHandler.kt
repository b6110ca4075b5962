/*
 * Handles the create click by logging a create event for the screen and then asking the view model
 * to submit.
 */
package coupon.editor2

import app.coupon.viewmodel.GalvoLixViewModel
import tracking.AnalyticsTracker

internal class CreateCouponClickHandler(
    private val analytics: AnalyticsTracker,
    private val viewModel: GalvoLixViewModel,
    private val screen: String
) : (() -> Unit) {

    override fun invoke() {
        // The event is logged before submit runs, so it is recorded whatever submission does.
        analytics.logEvent(screen, "create")
        viewModel.submit()
    }
}
