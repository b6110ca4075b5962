/*
 * Keeps maintenance schedules in the local table and serves them from there. refreshStates fetches
 * schedules from the API and inserts them, carrying over each row's shown flags.
 * updateMaintenanceSchedule later sets one of those flags on stored rows. getRefStates and
 * observeRefStates read rows by slot key and convert them to the domain model.
 */
package app.repository

import account.data.MaintenanceRepository
import app.maintenance.ChatSlot
import app.maintenance.Maintenance
import app.maintenance.MaintenanceState
import app.maintenance.MaintenanceStatus
import com.linecorp.renvizo.core.database.model.MaintenanceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import maintenance.api.MaintenanceApi
import org.threeten.bp.Instant

/**
 * The features' maintenance schedules: fetched from the backend into the local table (keeping what was
 * already shown of each), read and observed from there by feature.
 */
class MaintenanceRepositoryImpl(
    private val maintenanceApi: MaintenanceApi,
    private val messageDao: MaintenanceRepository,
) : ResourceStateRepository {

    /** Marks the state's maintenances as shown before, during or after their schedule. */
    override suspend fun updateMaintenanceSchedule(maintenanceScheduleState: MaintenanceState) {
        // Each state is paired with the copy that sets only its own flag, so the single loop below
        // serves all three states; for example, Ongoing sets hasShownDuringSchedule and keeps the
        // other two flags as stored.
        val (maintenances, shown) = when (maintenanceScheduleState) {
            is MaintenanceState.Scheduled -> maintenanceScheduleState.maintenances to { it: MaintenanceEntity -> it.copy(hasShownBeforeSchedule = true) }
            is MaintenanceState.Ongoing -> maintenanceScheduleState.maintenances to { it: MaintenanceEntity -> it.copy(hasShownDuringSchedule = true) }
            is MaintenanceState.Finished -> maintenanceScheduleState.maintenances to { it: MaintenanceEntity -> it.copy(hasShownAfterSchedule = true) }
            // Idle carries no maintenances, so the method returns without touching the table.
            MaintenanceState.Idle -> return
        }
        // Only rows already in the table are updated: an id for which getMaintenance answers null
        // is skipped, not inserted.
        maintenances.forEach { maintenance -> messageDao.getMaintenance(maintenance.id)?.let { messageDao.updateMaintenance(shown(it)) } }
    }

    /**
     * Fetches the maintenances matching the given status codes and slot keys within the time, then
     * writes them all in one insert.
     */
    override suspend fun refreshStates(states: List<MaintenanceStatus>, refs: List<ChatSlot>, timeWithin: Instant) {
        // The time is sent as Instant's ISO-8601 text.
        val fetched = maintenanceApi.getMaintenances(states.map { it.code }, refs.map { it.key }, timeWithin.toString())
        // Read once before the loop, so every row of this refresh gets the same fetch time.
        val now = Instant.now()
        messageDao.insertMaintenances(fetched.map { remote ->
            val kept = messageDao.getMaintenance(remote.id)
            // Instant.parse throws on text that isn't an ISO-8601 instant, which ends the refresh
            // before the insert. The three shown flags come from the stored row with the same id,
            // or are false for a new id, so a refetch keeps what was already recorded as shown.
            MaintenanceEntity(
                remote.id, remote.ref, Instant.parse(remote.startAt), Instant.parse(remote.endAt), remote.description,
                kept?.hasShownBeforeSchedule ?: false, kept?.hasShownDuringSchedule ?: false, kept?.hasShownAfterSchedule ?: false,
                now,
            )
        })
    }

    /**
     * Reads the stored rows for the slot keys once and converts each one to the domain model.
     */
    override suspend fun getRefStates(refs: List<ChatSlot>): List<Maintenance> =
        messageDao.getMaintenances(refs.map { it.key }).map { it.toMaintenance() }

    /**
     * Applies the same conversion to each emission of the DAO's flow, so observers see table
     * changes as domain models.
     */
    override fun observeRefStates(refs: List<ChatSlot>): Flow<List<Maintenance>> =
        messageDao.observeMaintenances(refs.map { it.key }).map { entities -> entities.map { it.toMaintenance() } }

    /**
     * A field-for-field copy in constructor order; a change to either class's parameter order must
     * be matched here.
     */
    private fun MaintenanceEntity.toMaintenance() = Maintenance(
        id, ref, startAt, endAt, description, hasShownBeforeSchedule, hasShownDuringSchedule, hasShownAfterSchedule, timeFetched,
    )
}
