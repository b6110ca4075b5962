package app.account.di

import app.repository.AccountLocalSettingsRepository
import app.repository.AccountLocalSettingsRepositoryImpl
import org.koin.dsl.module

/**
 * The accounts' local settings (push notifications a channel), as the app's shared-preference module
 * (app.di13, which waits on other parts' repositories) binds them, on MyShopDatabase's account table.
 * The accounts and the chosen channel themselves are the start module's.
 */
val accountModule = module {
    single<AccountLocalSettingsRepository> { AccountLocalSettingsRepositoryImpl(get(), get()) }
}
