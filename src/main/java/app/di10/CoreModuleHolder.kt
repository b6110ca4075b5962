/*
 * Registers the maintenance use cases as Koin singletons, each given one dependency that Koin
 * resolves by constructor parameter type.
 */
package app.di10

import domain.maintenance.DetermineMaintenanceScheduleStateFlowUseCase
import domain.maintenance.DetermineMaintenanceScheduleStateUseCase
import domain.maintenance.RefreshMaintenanceUseCase
import domain.maintenance.UpdateMaintenanceStateUseCase
import org.koin.dsl.module

val coreModule = module {
    // Built once on first request, then the same instance is shared by every caller.
    single { DetermineMaintenanceScheduleStateFlowUseCase(get()) }
    single { DetermineMaintenanceScheduleStateUseCase(get()) }
    single { UpdateMaintenanceStateUseCase(get()) }
    single { RefreshMaintenanceUseCase(get()) }
}
