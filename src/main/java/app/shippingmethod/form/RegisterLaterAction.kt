/*
 * Later tap in the onboarding-required popup: if a tracker exists, it logs a "later" event with
 * the popup type and source screen, then closes the dialog.
 */
package app.shippingmethod.form

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import navigation.AppNavController

internal class RegisterLaterAction(
    private val tracker: AnalyticsTracker?,
    private val sourceScreen: String?,
    private val navController: AppNavController
) : Function0<Unit> {

    override fun invoke() {
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent.create(
                    "myshop-settings-npm_registration_popup",
                    "later",
                    "popupType" to "onboarding_required",
                    "sourceScreen" to sourceScreen.toString()
                )
            )
        }
        // Runs even when there is no tracker, so the dialog always closes.
        navController.popBackStack()
    }
}
