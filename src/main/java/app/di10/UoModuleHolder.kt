/*
 * Builds a Koin module with three gifting use cases as singletons, each created on its first
 * resolution. VerifyGiftOptionModificationEligibilityUseCase depends on two other use cases,
 * GetShippingMethodListUseCase and GetMyPaymentShopStatusUseCase, so resolving it first resolves
 * those. Both must be defined in another loaded module. The other two use cases take a
 * ChannelPreferences together with either a ProductDataSource or a GiftRepository. Since all three
 * are singletons, each is constructed once, and its dependencies are looked up only during that
 * first construction.
 */
package app.di10

import app.repository.ChannelPreferences
import app.repository.GiftRepository
import app.repository.ProductDataSource
import app.shipment5.GetShippingMethodListUseCase
import gifting.GetGiftGroupListUseCase
import gifting.UpdateProductGiftMetadataUseCase
import gifting.VerifyGiftOptionModificationEligibilityUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import shopstatus.GetMyPaymentShopStatusUseCase

object UoModuleHolder {

    object UoModuleDefinition {
        // Registers the gifting use cases as singletons.
        fun defineModule(module: Module) {
            // Kotlin evaluates named arguments in the order they are written. The three lookups
            // therefore run top to bottom, and a missing GetShippingMethodListUseCase definition
            // fails before GetMyPaymentShopStatusUseCase is looked up.
            module.single {
                VerifyGiftOptionModificationEligibilityUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    getShippingMethodListUseCase =
                        get(
                            clazz = GetShippingMethodListUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                    getMyPaymentShopStatusUseCase =
                        get(
                            clazz = GetMyPaymentShopStatusUseCase::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            // The productRepository parameter is filled by whatever is bound to ProductDataSource.
            // Binding a different implementation of that type in another module changes the source
            // this use case works against.
            module.single {
                UpdateProductGiftMetadataUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    productRepository =
                        get(
                            clazz = ProductDataSource::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            // Here the GiftRepository argument comes first and ChannelPreferences second. The
            // arguments are named, so this order follows nothing but the written text.
            module.single {
                GetGiftGroupListUseCase(
                    giftingRepository =
                        get(
                            clazz = GiftRepository::class,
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

    /**
     * The module is built once, when UoModuleHolder initializes, and the same instance is returned
     * on every access.
     */
    val module: Module = module {
        UoModuleDefinition.defineModule(module = this)
    }

}
