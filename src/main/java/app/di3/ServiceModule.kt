/*
 * Registers the notification objects and the logout use case in a Koin module.
 * ChatNotificationManager, GlobalNotificationDispatcher and SharedFileNotifier are singletons.
 * Each one is built with the application context and its own CoroutineScope on the main
 * dispatcher, named after its class so its coroutines can be told apart. ChatNotificationViewModel
 * and LogoutUseCase are factories, so every lookup builds a new object. The other dependencies
 * come from get(), so their types must be registered in a module loaded into the same Koin
 * container.
 */
package app.di3

import auth.usecase.LogoutUseCase
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import pushnotification.presentation.ChatNotificationManager
import pushnotification.presentation.ChatNotificationViewModel
import pushnotification.presentation.GlobalNotificationDispatcher
import pushnotification.presentation.SharedFileNotifier

object ServiceModule {
    val module: Module = module {
        single {
            ChatNotificationManager(
                context = androidContext().applicationContext,
                settingsDataSource = get(),
                threadRepository = get(),
                accountRepository = get(),
                channelPreferences = get(),
                chatRepository = get(),
                scope = CoroutineScope(Dispatchers.Main) +
                    CoroutineName(ChatNotificationManager::class.java.simpleName),
                activityStateTracker = get(),
            )
        }

        // A new view model is built for each request, but its chatNotificationManager is the
        // single instance declared above.
        factory {
            ChatNotificationViewModel(
                chatNotificationManager = get(),
                userRepository = get(),
            )
        }

        single {
            GlobalNotificationDispatcher(
                context = androidContext().applicationContext,
                accountRepository = get(),
                userRepository = get(),
                coroutineScope = CoroutineScope(Dispatchers.Main) +
                    CoroutineName(GlobalNotificationDispatcher::class.java.simpleName),
                currentActivityProvider = get(),
            )
        }

        // The logout (LogoutCoroutineWorker runs it): it clears the notifications above among the session's data.
        factory {
            // Each of the thirteen get() calls is resolved from the type of the constructor
            // parameter in that position.
            LogoutUseCase(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }

        single {
            SharedFileNotifier(
                context = androidContext().applicationContext,
                coroutineScope = CoroutineScope(Dispatchers.Main) +
                    CoroutineName(SharedFileNotifier::class.java.simpleName)
            )
        }
    }
}
