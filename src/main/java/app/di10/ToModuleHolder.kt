/*
 * Builds a Koin module with one definition: GetShopOnboardingInfoUseCase as a singleton, created
 * on first resolution from the container's CacheRepository and ChannelPreferences. Both of those
 * types must be defined in other loaded modules, or the first lookup fails.
 */
package app.di10

import app.repository.CacheRepository
import app.repository.ChannelPreferences
import org.koin.core.module.Module
import org.koin.dsl.module
import shop.onboarding.GetShopOnboardingInfoUseCase

object ToModuleHolder {

    object ToModuleDefinition {
        // Registers the shop onboarding use case as a singleton.
        fun defineModule(module: Module) {
            module.single {
                GetShopOnboardingInfoUseCase(
                    repository =
                        get(
                            clazz = CacheRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }
        }
    }

    val module: Module = module {
        ToModuleDefinition.defineModule(module = this)
    }

}
