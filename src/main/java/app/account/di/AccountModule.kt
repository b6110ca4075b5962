package app.account.di

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.repository.AccountLocalSettingsRepository
import app.repository.AccountLocalSettingsRepositoryImpl
import com.linecorp.renvizo.auth.worker.LogoutCoroutineWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The accounts' local settings (push notifications a channel), as the app's shared-preference module
 * (app.di13, which waits on other parts' repositories) binds them, on MyShopDatabase's account table.
 * The accounts and the chosen channel themselves are the start module's. Also the logout worker that the
 * session dialog and settings queue, which the app's KoinWorkerFactory makes by its class name.
 */
val accountModule = module {
    single<AccountLocalSettingsRepository> { AccountLocalSettingsRepositoryImpl(get(), get()) }
    factory<ListenableWorker>(named(LogoutCoroutineWorker::class.java.name)) { (params: WorkerParameters) ->
        LogoutCoroutineWorker(androidContext(), params)
    }
}
