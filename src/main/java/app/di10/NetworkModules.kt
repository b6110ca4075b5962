/*
 * Declares Koin singletons for settings, cache-purge and global-data use cases. All five settings
 * use cases wrap the same SettingsDataSource definition, so they read and write through one
 * binding. The purge use case combines four repositories, and the clear use case takes the
 * persistent store.
 */
package app.di10

import app.persistence.GlobalPersistentDataStore
import app.repository.CacheRepository
import app.repository.DashboardDataSource
import app.repository.InventoryRepository
import app.repository.ProductDataSource
import org.koin.dsl.module
import settings.SettingsDataSource
import usecase2.ClearGlobalDataUseCase
import usecase2.GetSettingsUseCase
import usecase2.PurgeCacheByFeatureUseCase
import usecase2.SetBusinessProfileUseCase
import usecase2.SetMarketingAllowedUseCase
import usecase2.SetUsageAllowedUseCase
import usecase2.UpdateSettingsUseCase

val networkModules = module {
    // Each single builds its instance on the first get and returns that same instance afterwards.
    single<GetSettingsUseCase> { GetSettingsUseCase(settingsDataSource = get<SettingsDataSource>()) }

    single<SetUsageAllowedUseCase> { SetUsageAllowedUseCase(settingsDataSource = get<SettingsDataSource>()) }

    single<SetMarketingAllowedUseCase> { SetMarketingAllowedUseCase(settingsDataSource = get<SettingsDataSource>()) }

    single<SetBusinessProfileUseCase> { SetBusinessProfileUseCase(settingsDataSource = get<SettingsDataSource>()) }

    single<UpdateSettingsUseCase> { UpdateSettingsUseCase(settingsDataSource = get<SettingsDataSource>()) }

    // Parameter names and bound types differ: the CacheRepository definition fills
    // gettingStartedRepository, and the data-source types fill the repository-named parameters.
    single<PurgeCacheByFeatureUseCase> {
        PurgeCacheByFeatureUseCase(
            dashboardRepository = get<DashboardDataSource>(),
            inventoryRepository = get<InventoryRepository>(),
            productRepository = get<ProductDataSource>(),
            gettingStartedRepository = get<CacheRepository>(),
        )
    }
    // This resolves the same GlobalPersistentDataStore definition that the coupon notice use cases
    // in this package depend on.
    single<ClearGlobalDataUseCase> { ClearGlobalDataUseCase(globalPersistentDataStore = get<GlobalPersistentDataStore>()) }
}
