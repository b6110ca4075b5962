/*
 * Registers seven shipping-method use cases as Koin singletons. Each is built from a user
 * repository and a shipping-method repository, which get() resolves by parameter type from the
 * other modules loaded with this one. The arguments are named, so their order can differ between
 * entries without changing anything.
 */
package app.di10

import app.shipment5.CreateShippingMethodUseCase
import app.shipment5.DeleteShippingMethodUseCase
import app.shipment5.GetApplicableShippingMethodListUseCase
import app.shipment5.GetShippingCompaniesUseCase
import app.shipment5.GetShippingMethodListUseCase
import app.shipment5.GetShippingMethodUseCase
import app.shipment5.UpdateShippingMethodUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolderOne {

    val module: Module = module {
        // Because the entry is single, each container keeps one instance and hands the same object
        // to every injection point. If a repository definition is missing, the failure shows up
        // only when this entry is first resolved.
        single {
            CreateShippingMethodUseCase(
                userRepository = get(),
                shippingMethodRepository = get()
            )
        }

        single {
            UpdateShippingMethodUseCase(
                userRepository = get(),
                shippingMethodRepository = get()
            )
        }

        single {
            DeleteShippingMethodUseCase(
                userRepository = get(),
                shippingMethodRepository = get()
            )
        }

        single {
            GetShippingCompaniesUseCase(
                userRepository = get(),
                shippingMethodRepository = get()
            )
        }

        single {
            GetShippingMethodUseCase(
                shippingMethodRepository = get(),
                userRepository = get()
            )
        }

        single {
            GetShippingMethodListUseCase(
                shippingMethodRepository = get(),
                userRepository = get()
            )
        }

        single {
            GetApplicableShippingMethodListUseCase(
                userRepository = get(),
                shippingMethodRepository = get()
            )
        }
    }

}
