package app.product.di

import org.koin.dsl.module
import shopstatus.GetMyPaymentShopStatusUseCase
import shopstatus.MyPaymentEnforcementBannerUseCase

/**
 * The MyPayment shop-status use case, which the gifting, shipping and fee-banner use cases take and no module of
 * the first commit binds; its repository is the shared-preference module's (app.di13). The enforcement banner's use
 * case on it, which the banner gets from Koin, is bound here too.
 */
val productNetworkModule = module {
    single { GetMyPaymentShopStatusUseCase(myPaymentRepository = get(), userRepository = get()) }
    single { MyPaymentEnforcementBannerUseCase(get(), get(), get(), get()) }
}
