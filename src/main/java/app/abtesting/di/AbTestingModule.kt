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
import retrofit2.converter.gson.GsonConverterFactory

object AbTestingModule {
    val module: Module = module {
        single {
            // Fails on first injection unless a Retrofit is registered under the "renviZo"
            // qualifier.
            // Its responses name their fields for Gson (xg.c_2), so Gson reads them first.
            get<Retrofit>(named("renviZo")).newBuilder().apply { converterFactories().add(0, GsonConverterFactory.create()) }
                .build().create<AbTestingService>()
        }

        single<AbTestingRepository> {
            // Takes its DAO from the shared database single rather than opening one.
            ABTestingRepositoryImpl(get(), get<RenviZoDatabase>().abTestingDao(), get())
        }
        single { AbTestingConfig(get(), get()) }
        viewModel { FeatureFlagViewModel(get()) }
    }
}
