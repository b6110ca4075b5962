package app.abtesting.di

import abtesting2.AbTestingService
import app.abtest.AbTestingConfig
import abtestingrepository.AbTestingRepository
import com.linecorp.renvizo.abtesting.data.response.ABTestingRepositoryImpl
import com.linecorp.renvizo.common.database.RenviZoDatabase
import featureflag.FeatureFlagViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

object AbTestingModule {
    val module: Module = module {
        single {
            // Fails on first injection unless a Retrofit is registered under the "renviZo"
            // qualifier.
            get<Retrofit>(named("renviZo")).create<AbTestingService>()
        }

        single<AbTestingRepository> {
            // Takes its DAO from the shared database single rather than opening one.
            ABTestingRepositoryImpl(get(), get<RenviZoDatabase>().abTestingDao(), get())
        }
        single { AbTestingConfig(get(), get()) }
        viewModel { FeatureFlagViewModel(get()) }
    }
}
