/*
 * Koin module that registers each account use case as a singleton. Each constructor argument comes
 * from get(), which Koin resolves by the parameter's type. The app must therefore also load
 * modules that provide the account, user and account local settings repositories, or resolution
 * fails when a use case is first requested.
 */
package app.di10

import app.domain.account.ApplyDeviceTokenActionUseCase
import app.domain.account.GetAccountLocalSettingsUseCase
import app.domain.account.GetAccountUseCase
import app.domain.account.GetLineMyShopTermsUrlUseCase
import app.domain.account.ObserveAccountSummaryUseCase
import app.domain.account.ObserveAccountUseCase
import app.domain.account.UpdateAccountPushNotificationSettingUseCase
import org.koin.dsl.module

val UseCaseModule = module {
    single { ObserveAccountUseCase(accountRepository = get()) }
    // Named arguments tie each get() to its own repository parameter.
    single {
        GetAccountUseCase(
            accountRepository = get(),
            userRepository = get(),
        )
    }
    single { ObserveAccountSummaryUseCase(accountRepository = get()) }
    single { GetLineMyShopTermsUrlUseCase(accountRepository = get()) }
    single { GetAccountLocalSettingsUseCase(accountLocalSettingsRepository = get(), userRepository = get()) }
    single { ApplyDeviceTokenActionUseCase(accountLocalSettingsRepository = get()) }
    single {
        UpdateAccountPushNotificationSettingUseCase(
            accountLocalSettingsRepository = get(),
            userRepository = get(),
        )
    }
}
