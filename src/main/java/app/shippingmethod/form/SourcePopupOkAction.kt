/*
 * OK tap in the pending-onboarding popup. If a tracker exists, it logs an "ok" event with popup
 * type onboarding_pending and the source screen ("null" if absent). It then closes the dialog.
 */
package app.shippingmethod.form

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import navigation.AppNavController

internal class SourcePopupOkAction(
    private val tracker: AnalyticsTracker?,
    private val sourceScreen: String?,
    private val navController: AppNavController
) : Function0<Unit> {

    override fun invoke() {
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent.create(
                    "myshop-settings-npm_registration_popup",
                    "ok",
                    "popupType" to "onboarding_pending",
                    "sourceScreen" to sourceScreen.toString()
                )
            )
        }
        // Pops the back stack even when there is no tracker.
        navController.popBackStack()
    }
}
