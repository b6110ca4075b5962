/*
 * Later tap in the update-address popup: if a tracker is present, it logs a "later" event with no
 * extra parameters, then pops the back stack.
 */
package app.shippingmethod.form

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import navigation.AppNavController

internal class UpdateAddressLaterAction(
    private val tracker: AnalyticsTracker?,
    private val navController: AppNavController
) : Function0<Unit> {

    override fun invoke() {
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent.create(
                    "shipping_settings/update_address_popup",
                    "later"
                )
            )
        }
        // Runs whether or not a tracker exists.
        navController.popBackStack()
    }
}
