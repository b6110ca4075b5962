/*
 * Registers account creation with Koin. The API comes from the Retrofit instance qualified
 * "renviZo" and feeds a single shared repository. The use cases are factories built on that
 * repository, and the form's view model is built from the application plus six resolved
 * dependencies.
 */
package app.createaccount.di

import app.createaccount.domain.CreateAccountRepository
import app.createaccount.repository.CreateAccountRepositoryImpl
import createaccount.usecase.CreateAccountUseCase
import createaccount.usecase.GetBusinessMainCategoriesUseCase
import createaccount.usecase.GetBusinessSubCategoriesUseCase
import createaccount.usecase.GetCountriesUseCase
import createaccount.usecase.ValidateAccountNameUseCase
import createaccount.usecase.VerifyCreateAccountDataUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pi.CreateAccountApi
import retrofit2.Retrofit
import ui.CreateAccountViewModel

/** Account creation: its API on the app's client, the repository, the use cases and the form's view model. */
val createAccountModule = module {
    // Resolution fails at first use when no Retrofit is bound under this qualifier.
    single { get<Retrofit>(named("renviZo")).create(CreateAccountApi::class.java) }
    // Bound as the interface type, so every use case asking for CreateAccountRepository receives
    // this one shared instance.
    single<CreateAccountRepository> { CreateAccountRepositoryImpl(get(), get()) }
    // factory builds a new use case for each injection, while the repository stays shared.
    factory { CreateAccountUseCase(get()) }
    factory { GetBusinessMainCategoriesUseCase(get()) }
    factory { GetBusinessSubCategoriesUseCase(get()) }
    factory { GetCountriesUseCase(get()) }
    factory { ValidateAccountNameUseCase(get()) }
    // androidContext() requires the context given to Koin at start-up.
    factory { VerifyCreateAccountDataUseCase(androidContext(), get()) }
    // Each get() is resolved by its constructor parameter's type.
    viewModel { CreateAccountViewModel(androidApplication(), get(), get(), get(), get(), get(), get()) }
}
