/*
 * Click handler for the contact-staff button. It logs an accountlist click event carrying the
 * current account count as a string, then calls context.openLineApp().
 */
package com.linecorp.renvizo.account.presentation

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.linecorp.renvizo.core.model.account.Account
import app.extensions.openLineApp
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

internal class ContactStaffClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val accounts: SnapshotStateList<Account>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // With a null tracker no event is logged, but openLineApp still runs. The count is read at
        // click time, for example "3" when three accounts are listed.
        analyticsTracker?.track(
            AnalyticsEvent.create(
                "accountlist",
                "click-contactstaff-button",
                "accountNumber" to accounts.size.toString(),
            ),
        )

        context.openLineApp()
    }
}
