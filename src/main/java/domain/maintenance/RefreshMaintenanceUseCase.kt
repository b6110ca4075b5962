package domain.maintenance

import app.maintenance.MaintenanceState
import app.repository.ResourceStateRepository

/**
 * Update the maintenance schedule with the given state
 */
class RefreshMaintenanceUseCase(
    private val maintenanceRepository: ResourceStateRepository,
) {
    /**
     * Passes the state to the repository as is, without any filtering here.
     */
    suspend operator fun invoke(parameters: MaintenanceState) = maintenanceRepository.updateMaintenanceSchedule(
        parameters,
    )

    /** The same refresh, under the name the maintenance view model calls. */
    suspend fun refresh(parameters: MaintenanceState) = invoke(parameters)
}
