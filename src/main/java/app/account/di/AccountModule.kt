package app.account.di

import account.api.AccountApi
import app.common2.SecurePreferences
import app.repository.AccountLocalSettingsRepository
import app.repository.AccountLocalSettingsRepositoryImpl
import app.repository.AccountRepository
import app.repository.AccountRepositoryImpl
import app.repository.ChannelPreferences
import app.repository.UserRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The accounts and the chosen channel, as the app's shared-preference module (app.di13, which waits on
 * other parts' repositories) binds them: the account API on the kotlinx-serialization Retrofit, the
 * repositories on MyShopDatabase's account table, the channel kept in the user's secure preferences.
 */
val accountModule = module {
    single { get<Retrofit>(named("products")).create(AccountApi::class.java) }
    single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
    single<AccountLocalSettingsRepository> { AccountLocalSettingsRepositoryImpl(get(), get()) }
    single<ChannelPreferences> {
        UserRepositoryImpl(SecurePreferences(context = androidApplication(), fileName = "shared_pref_user"), get())
    }
}
