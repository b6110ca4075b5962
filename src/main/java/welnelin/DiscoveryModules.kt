/*
 * Registers the feature discovery dependencies in three Koin modules, exported together as
 * modules. One store wraps a DataStore kept in a proto file under the app's files directory. The
 * repositories resolve their dataStore and moshi arguments from the graph, each use case gets one
 * resolved dependency, and the view model is built through a factory.
 */
package welnelin

import app.datastore2.SettingsSerializer
import di.requireApplication
import discovery.DiscoverableFeatureRepository
import velsavex.WelneLinStore
import velsavex.WelneLinStoreImpl
import java.io.File
import androidx.datastore.core.DataStoreFactory
import org.koin.dsl.module
import welnelin.data.WelneLinRepositoryImpl
import usecase4.GetDiscoverableFeatureForDisplayingUseCase
import usecase4.GetDiscoverableFeatureUseCase
import usecase.MarkDiscoverableFeatureDismissalUseCase
import usecase.ResetDiscoverableFeatureDismissalUseCase

/**
 * Koin modules for the Feature Discovery feature.
 */
private val coreModule = module {
    // produceFile is a lambda, so requireApplication runs only when DataStore first needs the
    // file, not when the module is declared.
    single<WelneLinStore> {
        WelneLinStoreImpl(
            DataStoreFactory.create(SettingsSerializer(), produceFile = {
                File(requireApplication().filesDir, "datastore/feature-discovery.proto")
            })
        )
    }

    single {
        WelneLinRepositoryImpl(
            dataStore = get(),
            moshi = get()
        )
    }
}

private val domainModule = module {
    single { GetDiscoverableFeatureUseCase(get()) }

    single { GetDiscoverableFeatureForDisplayingUseCase(get()) }

    single { MarkDiscoverableFeatureDismissalUseCase(get()) }

    single { ResetDiscoverableFeatureDismissalUseCase(get()) }

    // A separate instance from the one registered in coreModule.
    single<DiscoverableFeatureRepository> {
        WelneLinRepositoryImpl(
            dataStore = get(),
            moshi = get()
        )
    }
}

private val viewModelModule = module {
    // factory means each request builds a new WelneLinViewModel, with its three use cases resolved
    // by type.
    factory { WelneLinViewModel(get(), get(), get()) }
}

/**
 * viewModelModule gets its use cases from domainModule, so these modules must be loaded together.
 */
val modules = listOf(coreModule, domainModule, viewModelModule)
