package app.di10

import app.domain.account.ApplyDeviceTokenActionUseCase
import app.domain.account.GetAccountLocalSettingsUseCase
import app.domain.account.GetAccountUseCase
import app.domain.account.GetLineMyShopTermsUrlUseCase
import app.domain.account.ObserveAccountSummaryUseCase
import app.domain.account.ObserveAccountUseCase
import app.domain.account.UpdateAccountPushNotificationSettingUseCase
import org.koin.dsl.module

/**
 * Every use case is a Koin single, so one shared instance per container; each get() resolves a
 * constructor argument by type.
 */
val UseCaseModule = module {
    single { ObserveAccountUseCase(authorizationService = get()) }
    single {
        GetAccountUseCase(
            accountStore = get(),
            addressStoreAccessor = get(),
        )
    }
    // Koin singles are created lazily, so this can depend on ObserveAccountUseCase regardless of
    // declaration order.
    single { ObserveAccountSummaryUseCase(observeAccountUseCase = get()) }
    single { GetLineMyShopTermsUrlUseCase(authorizationService = get()) }
    single { GetAccountLocalSettingsUseCase(analyticServiceFacade = get(), accountStore = get()) }
    single { ApplyDeviceTokenActionUseCase(deviceTokenService = get()) }
    single {
        UpdateAccountPushNotificationSettingUseCase(
            deviceTokenService = get(),
            accountStore = get(),
        )
    }
}
