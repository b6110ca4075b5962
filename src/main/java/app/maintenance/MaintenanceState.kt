package app.maintenance

/**
 * Each non-Idle state carries a list that defaults to empty. Idle carries none.
 */
sealed class MaintenanceState {
    class Scheduled(
        val maintenances: List<Maintenance> = emptyList(),
    ) : MaintenanceState()

    class Ongoing(
        val maintenances: List<Maintenance> = emptyList(),
    ) : MaintenanceState()

    class Finished(
        val maintenances: List<Maintenance> = emptyList(),
    ) : MaintenanceState()

    object Idle : MaintenanceState()

    /**
     * The screens' name for a maintenance under way: Finished, the state that the schedule use cases give for an
     * active maintenance and that the modal and banner show with their "during maintenance" texts.
     */
    typealias UnderMaintenance = Finished
}
