package pu

import ce0.d_2
import domain.maintenance.DetermineMaintenanceScheduleStateFlowUseCase
import domain.maintenance.DetermineMaintenanceScheduleStateUseCase
import domain.maintenance.RefreshMaintenanceUseCase
import domain.maintenance.UpdateMaintenanceStateUseCase
import le0.b
import maintenance.viewmodel.MaintenanceViewModel
import w70.q_2

/**
 * Kind is Factory, so each request builds a new MaintenanceViewModel and resolves its four use
 * cases then; each must be registered in some loaded module.
 */
val couponLimitationModule = b {
    // View model registered as a factory definition in the root scope
    val definition = ce0.a_2(
        ie0.c_2.e.a(),
        MaintenanceViewModel::class,
        null,
        {
            MaintenanceViewModel(
                fetchMaintenanceDataUseCase = c(UpdateMaintenanceStateUseCase::class, null, null),
                updateMaintenancesShowFlagUseCase = c(RefreshMaintenanceUseCase::class, null, null),
                determineMaintenanceScheduleStateUseCase = c(DetermineMaintenanceScheduleStateUseCase::class, null, null),
                determineMaintenanceScheduleStateFlowUseCase = c(DetermineMaintenanceScheduleStateFlowUseCase::class, null, null)
            )
        },
        d_2.Factory,
        emptyList(),
    )
    val factory = de0.a_2(definition)
    g(factory)
    q_2(this, factory)
}
