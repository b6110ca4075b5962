/*
 * Builds a Koin module with one factory definition for MaintenanceViewModel in the root scope. Its
 * lambda resolves four maintenance use cases by class on every request, so each consumer gets a
 * new view model. The definition is then wrapped in FactoryInstanceFactory and indexed by type.
 * The file-wide opt-in covers the internal Koin API used.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package pu

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import domain.maintenance.DetermineMaintenanceScheduleStateFlowUseCase
import domain.maintenance.DetermineMaintenanceScheduleStateUseCase
import domain.maintenance.RefreshMaintenanceUseCase
import domain.maintenance.UpdateMaintenanceStateUseCase
import org.koin.core.qualifier._q
import org.koin.dsl.module
import maintenance.viewmodel.MaintenanceViewModel
import org.koin.core.instance.FactoryInstanceFactory

val couponLimitationModule = module {
    // View model registered as a factory definition in the root scope
    val definition = BeanDefinition(
        _q("_root_"),
        MaintenanceViewModel::class,
        null,
        {
            // Each argument is bound to the class passed to get, not to its parameter name. For
            // example, fetchMaintenanceDataUseCase receives the UpdateMaintenanceStateUseCase
            // instance.
            MaintenanceViewModel(
                fetchMaintenanceDataUseCase = get(UpdateMaintenanceStateUseCase::class, null, null),
                updateMaintenancesShowFlagUseCase = get(RefreshMaintenanceUseCase::class, null, null),
                determineMaintenanceScheduleStateUseCase = get(DetermineMaintenanceScheduleStateUseCase::class, null, null),
                determineMaintenanceScheduleStateFlowUseCase = get(DetermineMaintenanceScheduleStateFlowUseCase::class, null, null)
            )
        },
        Kind.Factory,
        emptyList(),
    )
    val factory = FactoryInstanceFactory(definition)
    // Indexing under MaintenanceViewModel is what makes this factory reachable by a lookup for
    // that class.
    indexPrimaryType(factory)
    Pair(this, factory)
}
