package app.di5

import app.api.RenviZoWebService
import app.data.RenviZoRepositoryImpl
import app.domain.OaPlusRepository
import app.service.OaPlusService
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object RenviZoModule {

    val module: Module = module {
        // Needs a Retrofit registered under the "renviZo" qualifier. Without one, resolution fails
        // when this single is first requested.
        single { get<Retrofit>(qualifier = named("renviZo")).create(RenviZoWebService::class.java) }
        single<OaPlusRepository> { RenviZoRepositoryImpl(api = get()) }
        single {
            OaPlusService(
                repository = get(),
                channelPreferences = get(),
                accountRepository = get(),
                authService = get(),
                Dispatchers.IO
            )
        }
    }
}
