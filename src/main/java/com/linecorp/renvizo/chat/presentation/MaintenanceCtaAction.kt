/*
 * Handles the maintenance modal's call-to-action by logging the tap first and then asking the
 * fragment to hide the modal and finish.
 */
package com.linecorp.renvizo.chat.presentation

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import app.maintenance.MaintenanceState

internal class MaintenanceCtaAction(
    private val tracker: AnalyticsTracker?,
    private val fragment: ChatFragment,
    private val maintenanceState: State<MaintenanceState>,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(AnalyticsEvent.of("chatroom", "chat_maintenance_cta"))
        // The state is read at tap time rather than at construction, so the latest maintenance
        // state is passed.
        fragment.hideMaintenanceModalAndFinishActivity(maintenanceState.value)
    }
}
