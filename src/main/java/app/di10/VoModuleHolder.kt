/*
 * Builds a Koin module holding three inventory use cases: list, single item and update. Each is a
 * singleton built on first resolution from the container's ChannelPreferences and
 * InventoryRepository. All three resolve the same two types with no qualifier, so they receive
 * whatever those definitions yield. The objects are shared between them only if those types are
 * themselves defined as singletons.
 */
package app.di10

import app.inventory.usecase.GetInventoryListUseCase
import app.inventory.usecase.GetInventoryUseCase
import app.inventory.usecase.UpdateInventoryUseCase
import app.repository.ChannelPreferences
import app.repository.InventoryRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object VoModuleHolder {

    object VoModuleDefinition {
        // Registers the inventory use cases as singletons.
        fun defineModule(module: Module) {
            // The named arguments must match the constructor's parameter names, here
            // channelPreferences rather than the userRepository used by the coupon and gifting use
            // cases. Renaming a constructor parameter breaks this call at compile time, not at
            // resolution.
            module.single {
                GetInventoryListUseCase(
                    channelPreferences =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    inventoryRepository =
                        get(
                            clazz = InventoryRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            module.single {
                GetInventoryUseCase(
                    channelPreferences =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    inventoryRepository =
                        get(
                            clazz = InventoryRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            // Registration here only records the factory. An UpdateInventoryUseCase is not created
            // until something asks the container for one.
            module.single {
                UpdateInventoryUseCase(
                    channelPreferences =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    inventoryRepository =
                        get(
                            clazz = InventoryRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }
        }
    }

    /**
     * The block runs once, when VoModuleHolder initializes, and hands the new Module to
     * VoModuleDefinition to be filled in place.
     */
    val module: Module = module {
        VoModuleDefinition.defineModule(module = this)
    }

}
