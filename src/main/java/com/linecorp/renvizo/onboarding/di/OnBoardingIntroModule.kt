/*
 * Registers with Koin the onboarding intro's repository, use cases and view model. The repository
 * is one shared instance over an EncryptedPreferenceStore built with "onboarding_intro", while
 * each use case is built anew at every request.
 */
package com.linecorp.renvizo.onboarding.di

import app.di9.EncryptedPreferenceStore
import onboarding.compose.OnBoardingViewModel
import onboarding5.OnBoardingRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.OnBoardingRepository
import usecase.CheckOnBoardingMustBeShownUseCase
import usecase.GetOnBoardingContentUseCase
import usecase.SetOnBoardingVersionUseCase

/** The first-run intro pager (OnBoardingFragment): its pages, the version completed, and its view model. */
val onBoardingIntroModule = module {
    single<OnBoardingRepository> {
        // Koin fills each get() with the instance bound to the parameter's expected type.
        OnBoardingRepositoryImpl(androidContext(), EncryptedPreferenceStore(androidContext(), "onboarding_intro"), get(), get())
    }
    factory { GetOnBoardingContentUseCase(get()) }
    factory { SetOnBoardingVersionUseCase(get()) }
    factory { CheckOnBoardingMustBeShownUseCase(get(), get(), get()) }
    viewModel { OnBoardingViewModel(get(), get(), get()) }
}
