/*
 * Declares the Koin modules for the sticker feature. The data module builds the network service
 * and the on-disk metadata store, and the domain module assembles the repository and use cases
 * from them. The view model module wires those use cases into StickerViewModel. Retrofit under the
 * "renviZo" qualifier, RenviZoDatabase and the SavedStateHandle are resolved from the rest of the
 * Koin graph.
 */
package app.di.modules

import androidx.datastore.core.DataStoreFactory
import app.datastore.ProtoSerializer
import app.resources2.StyleIds
import app.sticker.mapper.StickerRepositoryImpl
import app.sticker.usecase.GetStickerPackagesUseCase
import app.sticker.usecase.SelectedStickerPackageIdUseCase
import app.sticker.usecase.UpdateRecentStickerPackageStickersUseCase
import app.sticker.usecase.UpdateStickerPackageIsSelectedUseCase
import app.sticker2.StickerRepository
import com.linecorp.renvizo.common.database.RenviZoDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import sticker.datastore.StickerMetadataRepository
import sticker.datastore.StickerMetadataStore
import sticker.network.StickerService
import sticker.panel.StickerViewModel
import java.io.File

private val dataModule = module {
    // Creates the service once from the Retrofit instance registered with the "renviZo" qualifier.
    single { get<Retrofit>(named("renviZo")).create(StickerService::class.java) }
    single<StickerMetadataRepository> {
        // Keeping this as a single matters because DataStore allows only one active instance per
        // file, here filesDir/datastore/stickers.proto.
        StickerMetadataStore(
            DataStoreFactory.create(
                serializer = ProtoSerializer(),
                produceFile = {
                    File(androidContext().filesDir, "datastore/stickers.proto")
                }
            )
        )
    }
}

private val domainModule = module {
    single<StickerRepository> {
        StickerRepositoryImpl(
            stickerService = get(),
            stickerPackageDao = get<RenviZoDatabase>().fileDao(),
            stickerCacheTTL = androidApplication().resources.getString(StyleIds.main_channel_id).toLong(),
            stickerLocalMetadataPreference = get()
        )
    }
    single { GetStickerPackagesUseCase(get()) }
    single { UpdateStickerPackageIsSelectedUseCase(get(), get()) }
    single { UpdateRecentStickerPackageStickersUseCase(get(), get()) }
    single { SelectedStickerPackageIdUseCase(get()) }
}

private val viewModelModule = module {
    // factory builds a new view model on every injection rather than sharing one.
    factory {
        StickerViewModel(
            savedStateHandle = get(),
            getStickerPackagesUseCase = get(),
            updateStickerPackageIsSelectedUseCase = get(),
            updateRecentStickerPackageStickersUseCase = get(),
            getSelectedStickerPackageIdUseCase = get()
        )
    }
}

// Declared after the modules so that they are initialized before being collected.
val modules = listOf(dataModule, domainModule, viewModelModule)
