package com.linecorp.renvizo

import announcement.model.ChatDrawerViewModel
import app.common2.SecurePreferences
import app.repository.AccountRepository
import app.repository.AccountRepositoryImpl
import app.repository.CacheRepository
import app.repository.ChannelPreferences
import app.repository.GettingStartedRepositoryImpl
import app.repository.UserRepositoryImpl
import auth.AuthViewModel
import auth.usecase.GetAccessTokenUseCase
import auth.usecase.SDKLoginUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import usecase.DetermineChatDrawerLayoutMenuBadgeTypeUseCase

/**
 * What the start's screens ask Koin for and no compiled module of the app declares: the signed-in
 * user's preferences and the account list as the app's shared-preference and network modules bind
 * them (app.di13, app.network.di, which wait on other parts' files), the sign-in view model that
 * MainActivity, the splash and the login share with its two sign-in use cases, and the drawer's view
 * model; the shop onboarding's getting-started cache (CacheRepository), which the app-notice scheduler's
 * onboarding checks read, with its service.
 */
val startModule = module {
    single<SecurePreferences>(named("SharedSecurePref")) {
        SecurePreferences(context = androidApplication().applicationContext, fileName = "shared_pref_user")
    }
    single<ChannelPreferences> { UserRepositoryImpl(get(named("SharedSecurePref")), get()) }
    single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
    factory { SDKLoginUseCase(get()) }
    factory { GetAccessTokenUseCase(get(), Dispatchers.IO) }
    viewModel { AuthViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ChatDrawerViewModel(DetermineChatDrawerLayoutMenuBadgeTypeUseCase()) }
    single<CacheRepository> {
        GettingStartedRepositoryImpl(androidContext(), Json { ignoreUnknownKeys = true; isLenient = true }, get(), get(), get())
    }
}
