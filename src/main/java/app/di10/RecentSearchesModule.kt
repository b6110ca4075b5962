package app.di10

import androidx.datastore.core.DataStoreFactory
import app.proto.RecentSearchesDataSource
import app.proto.RecentSearchesSerializer
import app.repository.RecentSearchesRepository
import app.repository.RecentSearchesRepositoryImpl
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The recent searches (a proto DataStore, one list a channel and feature), their repository and use cases, as
 * CoreModules and the shared-preference module (app.di13) bind them; both wait on other parts' files.
 */
val recentSearchesModule = module {
    // One DataStore a file in the process: a single.
    single {
        RecentSearchesDataSource(
            DataStoreFactory.create(RecentSearchesSerializer()) { File(androidContext().filesDir, "datastore/recent_searches.pb") },
        )
    }
    single { ChannelTagsUseCase(get(), get()) }
    single { SearchChannelUseCase(get(), get()) }
    single { RefreshChannelUseCase(get(), get()) }
}
