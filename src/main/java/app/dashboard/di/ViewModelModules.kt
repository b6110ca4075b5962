/*
 * Registers Koin factories for the inventory listing and editor ViewModels and exposes them,
 * together with dashboardDataModule, as one module list.
 */
package app.dashboard.di

import inventory.editor2.InventoryEditorViewModel
import inventory.editor2.InventoryListingViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Feature Koin registration: inventory ViewModels. */
private val DASHBOARD_MODULE = module {
    factory<InventoryListingViewModel> {
        InventoryListingViewModel(
            getInventoryListUseCase = get(),
            getChannelTagsUseCase = get(),
            searchChannelUseCase = get(),
            refreshChannelUseCase = get(),
            tracker = get(),
        )
    }
    // A factory builds a new instance on every injection; the caller must pass parameters whose
    // first entry is a Long, which becomes initialProductId.
    factory<InventoryEditorViewModel> { params ->
        InventoryEditorViewModel(
            getInventoryUseCase = get(),
            updateInventoryUseCase = get(),
            initialProductId = params.get<Long>(0),
        )
    }
}

private val MODULES: List<Module> = listOf(
    DASHBOARD_MODULE,
    dashboardDataModule,
)

/**
 * Read-only accessor over the private list, so other code gets the modules without the individual
 * definitions.
 */
internal val modules: List<Module> get() = MODULES
