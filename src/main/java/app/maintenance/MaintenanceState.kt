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

    /** The screens' name for a maintenance under way. */
    typealias UnderMaintenance = Ongoing
}
