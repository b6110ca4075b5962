/*
 * Registers Koin singletons for reading and for updating shop info. Each one gets its shop and
 * user repositories through get(), which needs matching definitions in another loaded module.
 */
package app.di10

import app.shop.GetShopInfoUseCase
import app.shop.UpdateShopInfoUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolderThree {

    val module: Module = module {
        single {
            GetShopInfoUseCase(
                shopRepository = get(),
                userRepository = get()
            )
        }

        single {
            UpdateShopInfoUseCase(
                userRepository = get(),
                shopRepository = get()
            )
        }
    }

}
