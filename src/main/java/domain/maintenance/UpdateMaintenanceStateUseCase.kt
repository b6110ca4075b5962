package domain.maintenance

import app.maintenance.MaintenanceStatus
import app.maintenance.ServiceReference
import app.repository.ResourceStateRepository
import org.threeten.bp.Instant

/**
 * UseCase to update maintenance status
 */
class UpdateMaintenanceStateUseCase(
    private val maintenanceRepository: ResourceStateRepository,
) {

    /**
     * Update maintenance status with your provided snapshot
     *
     * @param states snapshot of maintenance statuses
     * @param refs services the statuses are stored for
     * @param timeWithin time value handed to the repository
     */
    suspend operator fun invoke(
        states: List<MaintenanceStatus>,
        refs: List<ServiceReference>,
        timeWithin: Instant,
    ) = maintenanceRepository.refreshStates(
        states,
        refs,
        timeWithin,
    )

    /** The update as the view model asks for it: no statuses or time given means none known yet, as of now. */
    suspend fun update(states: List<MaintenanceStatus>?, refs: List<ServiceReference>, timeWithin: Instant?) =
        invoke(states ?: emptyList(), refs, timeWithin ?: Instant.now())
}
