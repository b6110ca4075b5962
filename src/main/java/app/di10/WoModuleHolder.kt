/*
 * Builds a Koin module with one singleton, GetNorleRaAnnouncementBannerUseCase, created on first
 * resolution from four dependencies. Those are a ChannelPreferences, the
 * GetMyPaymentShopStatusUseCase, a FeatureToggleSource and a GlobalPersistentDataStore. None of
 * them is defined here, so all must come from other modules loaded into the same container.
 */
package app.di10

import app.norlera.GetNorleRaAnnouncementBannerUseCase
import app.persistence.GlobalPersistentDataStore
import app.repository.ChannelPreferences
import org.koin.core.module.Module
import org.koin.dsl.module
import shopstatus.GetMyPaymentShopStatusUseCase
import toggle.unleash.FeatureToggleSource

object WoModuleHolder {

    object WoModuleDefinition {
        // Registers the announcement banner use case as a singleton.
        fun defineModule(module: Module) {

            // The use case is a singleton, so its four dependencies are resolved once, on the
            // first request, and not again. The argument named featureToggleDataSource receives
            // the FeatureToggleSource binding.
            module.single {
                GetNorleRaAnnouncementBannerUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    getMyPaymentShopStatusUseCase =
                        get(
                            clazz = GetMyPaymentShopStatusUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                    featureToggleDataSource =
                        get(
                            clazz = FeatureToggleSource::class,
                            qualifier = null,
                            parameters = null
                        ),
                    globalPersistentDataStore =
                        get(
                            clazz = GlobalPersistentDataStore::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }
        }
    }
    /**
     * The module is built once, when WoModuleHolder initializes, by passing the fresh Module to
     * WoModuleDefinition.defineModule.
     */
    val module: Module = module {
        WoModuleDefinition.defineModule(module = this)
    }

}
