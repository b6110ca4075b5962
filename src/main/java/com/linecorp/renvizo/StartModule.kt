package com.linecorp.renvizo

import announcement.model.ChatDrawerViewModel
import auth.AuthViewModel
import auth.usecase.GetAccessTokenUseCase
import auth.usecase.SDKLoginUseCase
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.DetermineChatDrawerLayoutMenuBadgeTypeUseCase

/**
 * What the start's screens ask Koin for and no compiled module of the app declares: the sign-in view model that
 * MainActivity, the splash and the login share with its two sign-in use cases, and the drawer's view model. The
 * signed-in user's preferences, the accounts and the getting-started cache are the shared-preference module's (app.di13).
 */
val startModule = module {
    factory { SDKLoginUseCase(get()) }
    factory { GetAccessTokenUseCase(get(), Dispatchers.IO) }
    viewModel { AuthViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ChatDrawerViewModel(DetermineChatDrawerLayoutMenuBadgeTypeUseCase()) }
}
