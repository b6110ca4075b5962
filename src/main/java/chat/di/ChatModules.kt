/*
 * Declares a Koin module that registers AccountViewModel as a view model, resolving its four
 * constructor arguments by type from the container.
 */
package chat.di

import account.compose.AccountViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

object ChatModules {
    val module: Module = module {
        viewModel {
            AccountViewModel(get(), get(), get(), get())
        }
    }
}
