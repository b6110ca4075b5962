/*
 * Reads the maintenance entries for the given refs once, in a suspend call. It returns Idle when
 * none exist or none qualify, and otherwise returns Finished with the qualifying entries. The
 * filter matches the flow-based use case: an entry counts when it is active and, unless
 * includeShownDuring is set, has not yet been shown during its schedule.
 */
package domain.maintenance

import app.maintenance.DetermineMaintenanceScheduleStateParams
import app.maintenance.Maintenance
import app.maintenance.MaintenanceState
import app.repository.ResourceStateRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.Result.Success

/**
 * UseCase to determine a maintenance state based on the maintenance status of the given refs
 */
@Suppress("ktlint:standard:function-signature")
class DetermineMaintenanceScheduleStateUseCase(
    private val maintenanceRepository: ResourceStateRepository,
) {
    suspend operator fun invoke(
        parameters: DetermineMaintenanceScheduleStateParams,
    ): Result<MaintenanceState> {
        val maintenances = maintenanceRepository.getRefStates(parameters.refs)
        // An empty result goes straight to Idle, which the empty-schedules branch below would also
        // yield.
        return if (maintenances.isEmpty()) {
            Success(MaintenanceState.Idle)
        } else {
            val schedules = arrayListOf<Maintenance>()
            maintenances.map { maintenance ->
                if (maintenance.isActive &&
                    if (parameters.includeShownDuring) {
                        true
                    } else {
                        !maintenance.hasShownDuringSchedule
                    }
                ) {
                    schedules.add(maintenance)
                }
            }

            val newState =
                if (schedules.isNotEmpty()) {
                    MaintenanceState.Finished(schedules)
                } else {
                    MaintenanceState.Idle
                }
            // Every path returns Success; no failure result is built here.
            Success(newState)
        }
    }
}
