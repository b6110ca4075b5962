/*
 * Registers one shared ChatRepository singleton with Koin and builds a fresh ChatDrawerViewModel
 * on every request, injected with that repository.
 */
package app.di4

import announcement.model.ChatDrawerViewModel
import app.chat.ChatRepository
import org.koin.core.module.Module
import org.koin.dsl.module

// region viewmodel

val module: Module = module {
    single {
        ChatRepository(
            threadRepository = get(),
            resourceStateRepository = get(),
            channelPreferences = get(),
        )
    }

    factory { ChatDrawerViewModel(chatRepository = get()) }
}

// endregion
