/*
 * OK handler that logs "ok" when a tracker exists, then reports a successful submission through
 * the verification actions. It does not navigate by itself.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import analytics.AnalyticsTracker
import analytics.logEvent
import mypayment.form.VerificationActions

internal class OkPaymentAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val screenName: String,
    private val actions: VerificationActions,
) : Function0<Unit> {
    override fun invoke() {
        if (analyticsTracker != null) {
            logEvent(analyticsTracker, screenName, "ok")
        }
        actions.onSubmissionSuccess()
    }
}
