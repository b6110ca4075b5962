package devoptions

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.di.android.a

/**
 * Definitions are built only when first requested, not at startup.
 */
val settingsModule = module(createdAtStart = false) {
    viewModel { SettingsViewModel(a(), get(), get(), get(), get(), get(),get(),get(),get(),get()) }
    viewModel { NotificationSettingsViewModel(get(), get()) }
    viewModel { DeveloperOptionsViewModel(get(),get(),get(), get(), get(), get()) }
}
