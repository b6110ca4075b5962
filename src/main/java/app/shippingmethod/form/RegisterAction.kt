/*
 * Register tap in the onboarding-required popup. If a tracker exists, it logs a "register" event
 * with the popup type and source screen ("null" when absent). It does not pop the back stack.
 */
package app.shippingmethod.form

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

internal class RegisterAction(
    private val tracker: AnalyticsTracker?,
    private val sourceScreen: String?,
) : Function0<Unit> {

    override fun invoke() {
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent.create(
                    "myshop-settings-npm_registration_popup",
                    "register",
                    "popupType" to "onboarding_required",
                    "sourceScreen" to sourceScreen.toString()
                )
            )
        }
    }
}
