/*
 * Handles the app bar back press by logging a back event and then popping the navigation stack. It
 * calls onBack only when the stack has nothing to pop.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController


internal class AppBarBackClick(
    private val analytics: AnalyticsTracker?,
    private val navController: NavController,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // When the tracker is null, no event is logged, but the navigation below still runs.
        analytics?.track(
            AnalyticsEvent.create(
                "myshop-settings-shipping_settings_form.pickup_location",
                "back"
            )
        )
        if (!navController.popBackStack()) {
            onBack()
        }
    }
}
