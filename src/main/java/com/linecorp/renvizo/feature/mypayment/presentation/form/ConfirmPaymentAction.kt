/*
 * Confirm handler that logs "confirm" when a tracker exists, then asks the view model to confirm
 * the payment and switch the form type.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import analytics.AnalyticsTracker
import analytics.logEvent
import androidx.navigation.NavController
import app.mypayment.precheck.MyPaymentVerificationViewModel

internal class ConfirmPaymentAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val screenName: String,
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        if (analyticsTracker != null) {
            logEvent(analyticsTracker, screenName, "confirm")
        }
        // Both view model calls run before navigateUp, so they run while this screen is still on
        // the back stack.
        viewModel.confirmPayment()
        viewModel.switchFormType()
        navController.navigateUp()
    }
}
