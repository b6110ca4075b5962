/*
 * Declares one Koin module that wires the consent and tracking graph. A ConsentApi built from a
 * qualified Retrofit feeds a single AdminRepository, and every consent and tracking use case
 * shares that repository. The two view models receive those use cases. Koin builds each definition
 * lazily on the first get, so a missing binding or bad resource shows up only then.
 */
package app.modules

import app.appsflyer.AppsFlyerTrackingViewModel
import app.di.android.requireApplication
import app.di.android.requireContext
import app.di9.EncryptedPreferenceStore
import app.resources.R
import app.storage.SharedPrefName
import app.remote.ConsentApi
import consent.data.AgencyConsentRepository
import consent.repository.AdminRepository
import consent.ui.AcceptConsentViewModel
import consent.usecase.AcceptConsentUseCase
import consent.usecase.AdminConsentUseCase
import consent.usecase.CheckAcceptConsentUseCase
import consent.usecase.NotifyAdminAcceptsConsentUseCase
import consent.usecase.StartAppsFlyerTrackingUseCase
import consent.usecase.StopAppsFlyerTrackingUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {
    val module = module {
        single<ConsentApi> {
            // Uses only the Retrofit bound under the "renviZo" qualifier. Resolution fails if no
            // Retrofit carries that name.
            get<Retrofit>(named("renviZo")).create(ConsentApi::class.java)
        }
        single<AdminRepository> {
            // The repository opens an encrypted preference file under the consent name, using the
            // application context. Its ttl comes from a string resource parsed with toLong, which
            // throws NumberFormatException when the text is not a plain integer. Because the
            // repository is a single, the store and the ttl stay fixed for the process.
            AgencyConsentRepository(
                api = get<ConsentApi>(),
                store = EncryptedPreferenceStore(
                    context = requireApplication().applicationContext,
                    fileName = SharedPrefName.CONSENT_SHARED_PREF.prefName
                ),
                ttl = requireContext().resources.getString(R.string.agency_token_expired_timeout).toLong()
            )
        }
        // userRepository has no definition in this module, so another loaded module must provide
        // it or resolution fails.
        single<CheckAcceptConsentUseCase> {
            CheckAcceptConsentUseCase(
                adminRepository = get(),
                userRepository = get()
            )
        }
        single<AcceptConsentUseCase> {
            AcceptConsentUseCase(
                adminRepository = get(),
                userRepository = get()
            )
        }
        // This and the start-tracking use case read the same string resource as agency and share
        // the single AdminRepository.
        single<NotifyAdminAcceptsConsentUseCase> {
            NotifyAdminAcceptsConsentUseCase(
                agency = requireApplication().getString(R.string.appsflyer_dev_key),
                adminRepository = get()
            )
        }
        single<AdminConsentUseCase> {
            AdminConsentUseCase(
                adminRepository = get()
            )
        }
        single<StartAppsFlyerTrackingUseCase> {
            StartAppsFlyerTrackingUseCase(
                agency = requireApplication().getString(R.string.appsflyer_dev_key),
                adminRepository = get()
            )
        }
        single<StopAppsFlyerTrackingUseCase> {
            StopAppsFlyerTrackingUseCase()
        }
        // ViewModel definitions go through the ViewModel factory, so each owner gets its own
        // instance while the injected use cases remain shared singletons.
        viewModel<AppsFlyerTrackingViewModel> {
            AppsFlyerTrackingViewModel(
                startAppsFlyerTrackingUseCase = get(),
                stopAppsFlyerTrackingUseCase = get()
            )
        }
        viewModel<AcceptConsentViewModel> {
            AcceptConsentViewModel(
                checkAcceptConsentUseCase = get(),
                acceptConsentUseCase = get()
            )
        }
    }
}
