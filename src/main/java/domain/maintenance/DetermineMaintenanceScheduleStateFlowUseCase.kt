/*
 * Turns the repository's stream of entries for the given refs into a stream of maintenance
 * results. An emitted list becomes Idle when it is empty or when no entry qualifies, and otherwise
 * becomes Finished with the qualifying entries in their original order. An entry qualifies when it
 * is active and, unless includeShownDuring is set, has not yet been shown during its schedule.
 */
package domain.maintenance

import app.maintenance.DetermineMaintenanceScheduleStateParams
import app.maintenance.Maintenance
import app.maintenance.MaintenanceState
import app.repository.ResourceStateRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.Result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("ktlint:standard:function-signature")
class DetermineMaintenanceScheduleStateFlowUseCase(
    private val maintenanceRepository: ResourceStateRepository,
) {
    operator fun invoke(
        parameters: DetermineMaintenanceScheduleStateParams,
    ): Flow<Result<MaintenanceState>> =
        maintenanceRepository.observeRefStates(parameters.refs).map { maintenances ->
            if (maintenances.isEmpty()) {
                return@map Success(MaintenanceState.Idle)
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

                return@map if (schedules.isNotEmpty()) {
                    Success(MaintenanceState.Finished(schedules))
                } else {
                    Success(MaintenanceState.Idle)
                }
            }
        }
}
