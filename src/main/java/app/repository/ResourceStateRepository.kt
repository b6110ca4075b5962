/*
 * Declares storage of maintenance state: saving a schedule, refreshing statuses for the given chat
 * slots with an Instant bound, and reading or observing the maintenance entries for a list of
 * slots.
 */
package app.repository

import app.maintenance.ChatSlot
import app.maintenance.Maintenance
import app.maintenance.MaintenanceState
import app.maintenance.MaintenanceStatus
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

interface ResourceStateRepository {
    suspend fun updateMaintenanceSchedule(maintenanceScheduleState: MaintenanceState)

    suspend fun refreshStates(states: List<MaintenanceStatus>, refs: List<ChatSlot>, timeWithin: Instant)

    suspend fun getRefStates(refs: List<ChatSlot>): List<Maintenance>
    fun observeRefStates(refs: List<ChatSlot>): Flow<List<Maintenance>>
}
