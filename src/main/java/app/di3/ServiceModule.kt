package app.di3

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

/**
 * Singletons here get the application context, so a long-lived instance keeps no Activity alive.
 */
object ServiceModule {
    val module: Module = module {
        // One instance per Koin container. Its coroutine scope is built here on Dispatchers.Main
        // rather than resolved from Koin, and is named after the class so its coroutines can be
        // told apart.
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

        // A new view model on every get(), each sharing the single ChatNotificationManager above.
        factory {
            ChatNotificationViewModel(
                notificationManager = get(),
                channelPreferences = get(),
            )
        }

        single {
            GlobalNotificationDispatcher(
                context = androidContext().applicationContext,
                accountRepository = get(),
                channelPreferences = get(),
                scope = CoroutineScope(Dispatchers.Main) +
                    CoroutineName(GlobalNotificationDispatcher::class.java.simpleName),
                activityStateTracker = get(),
            )
        }

        single {
            SharedFileNotifier(
                context = androidContext().applicationContext,
                scope = CoroutineScope(Dispatchers.Main) +
                    CoroutineName(SharedFileNotifier::class.java.simpleName)
            )
        }
    }
}
