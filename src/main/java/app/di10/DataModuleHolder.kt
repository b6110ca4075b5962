/*
 * Registers the onboarding screen use cases as Koin singletons, each built from two dependencies
 * resolved by constructor parameter type.
 */
package app.di10

import onboarding2.MarkSellerVerificationScreenAppearanceUseCase
import onboarding2.MarkWelcomeScreenAppearanceUseCase
import onboarding2.MustShowSellerVerificationScreenUseCase
import onboarding2.MustShowWelcomeScreenUseCase
import org.koin.dsl.module

val dataModule = module {
    // If either get() has no matching binding, resolution fails when this single is first
    // requested.
    single { MustShowWelcomeScreenUseCase(get(), get()) }
    single { MarkWelcomeScreenAppearanceUseCase(get(), get()) }

    single { MustShowSellerVerificationScreenUseCase(get(), get()) }
    single { MarkSellerVerificationScreenAppearanceUseCase(get(), get()) }
}
