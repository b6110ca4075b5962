/*
 * Registers Koin singletons for reading and for setting the active channel. Both get their
 * channelPreferences dependency from the container through get().
 */
package app.di10

import app.user.usecase.GetActiveChannelIdUseCase
import app.user.usecase.SetActiveChannelUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolderFour {

    val module: Module = module {
        single {
            GetActiveChannelIdUseCase(
                channelPreferences = get()
            )
        }

        single {
            SetActiveChannelUseCase(
                channelPreferences = get()
            )
        }
    }

}
