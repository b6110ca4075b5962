/*
 * Cancel handler that logs a "cancel" event under the given screen name when a tracker is present,
 * then always navigates up. A null tracker only skips the logging.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import analytics.AnalyticsTracker
import analytics.logEvent
import androidx.navigation.NavController

internal class CancelPaymentAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val screenName: String,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        if (analyticsTracker != null) {
            logEvent(analyticsTracker, screenName, "cancel")
        }
        navController.navigateUp()
    }
}
