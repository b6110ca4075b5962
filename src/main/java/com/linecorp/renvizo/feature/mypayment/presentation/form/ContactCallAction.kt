package com.linecorp.renvizo.feature.mypayment.presentation.form

import analytics.AnalyticsTracker
import analytics.logEvent
import android.content.Context
import common.openContactPage

// Contact action of the app-bar button: logs the event when a tracker is present,
// then opens the contact page.
internal class ContactCallAction(
    private val tracker: AnalyticsTracker?,
    private val screenName: String,
    private val context: Context,
) : () -> Unit {
    /**
     * Lets the instance stand in as a plain () -> Unit click handler.
     */
    override fun invoke() = onClick()
    fun onClick() {
        // With no tracker, logging is skipped but the contact page still opens.
        if (tracker != null) {
            logEvent(tracker, screenName, "contact_cc")
        }
        context.openContactPage()
    }
}
