package maintenance.viewmodel

/** The maintenance state as the screens collect it (Idle until something is known). */
internal val MaintenanceViewModel.maintenanceState get() = stateFlow
