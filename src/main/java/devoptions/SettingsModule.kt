package devoptions

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.di.android.a
import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import com.linecorp.renvizo.settings.presentation.termsofservice.TermsOfServiceViewModel
import app.repository.RalnoRioRepository
import app.repository.RalnoRioRepositoryImpl

/**
 * Definitions are built only when first requested, not at startup.
 */
val settingsModule = module(createdAtStart = false) {
    viewModel { SettingsViewModel(a(), get(), get(), get(), get(), get(),get(),get(),get(),get()) }
    viewModel { NotificationSettingsViewModel(get(), get()) }
    // The logout's worker is queued on the app's WorkManager.
    single { WorkManager.getInstance(androidContext()) }
    viewModel { DeveloperOptionsViewModel(get(),get(),get(), get(), get(), get()) }
    // The terms-of-service page's (the activity's) view model: the agency's terms or the shop's.
    viewModel { TermsOfServiceViewModel(a(), get()) }
    // The seller consents at the backend (until app.di13's SharedPrefModule, which binds it, compiles).
}
