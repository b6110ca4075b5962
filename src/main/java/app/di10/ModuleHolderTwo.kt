/*
 * Registers two Thai Post shipping services as Koin singletons. Each is built from a Thai Post
 * repository and a user repository that get() resolves.
 */
package app.di10

import app.shipping3.ShippingThaiPostOrderService
import app.shipping3.ShippingThaiPostPhoneService
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolderTwo {

    val module: Module = module {
        single {
            ShippingThaiPostPhoneService(
                shippingThaiPostRepository = get(),
                userRepository = get()
            )
        }

        // As a single, this service exists once per container, so any state it holds lasts across
        // all callers.
        single {
            ShippingThaiPostOrderService(
                shippingThaiPostRepository = get(),
                userRepository = get()
            )
        }
    }

}
