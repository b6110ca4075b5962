/*
 * Dismiss callback for the maintenance modal that logs nothing and reads the maintenance state
 * only when invoked.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.State
import app.maintenance.MaintenanceState

internal class MaintenanceDismissAction(
    private val fragment: ChatFragment,
    private val maintenanceState: State<MaintenanceState>,
) : () -> Unit {
    override fun invoke() {
        fragment.hideMaintenanceModalAndFinishActivity(maintenanceState.value)
    }
}
