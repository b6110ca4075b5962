package app.di7

import app.search.repository.SearchThreadRepositoryImpl
import app.threadsearch.domain.GetMostUsedTagsUseCase
import app.threadsearch.domain.GetThreadRecentSearchUseCase
import app.threadsearch.domain.RecentSearchPagerFactory
import app.threadsearch.domain.UpdateThreadRecentSearchUseCase
import app.threadsearch.remote.ConfigApi
import app.threadsearch.repository.SearchThreadRepository
import search.thread.presentation.SearchThreadViewModel
import androidx.lifecycle.SavedStateHandle
import com.linecorp.renvizo.common.database.RenviZoDatabase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/** 負責網路連線 */
private val configModule = module {
    // single: one ConfigApi is built on first request and reused afterwards.
    single {
        // Only the Retrofit registered under the "renviZo" qualifier matches this lookup.
        val factory = get<Retrofit>(named("renviZo"))
        factory.create(ConfigApi::class.java)
    }
}

/** 資料來源模組 */
private val dataModule = module {
    // repository
    single<SearchThreadRepository> {
        // The cache DAO is taken from the shared RenviZoDatabase instead of being bound as its own
        // definition.
        SearchThreadRepositoryImpl(get(), get<RenviZoDatabase>().getCacheDao())
    }
    // use case
    single { GetThreadRecentSearchUseCase(get()) }
    single { UpdateThreadRecentSearchUseCase(get()) }
    single { GetMostUsedTagsUseCase(get()) }
    // As singletons, these objects are shared by everything that resolves them from Koin.
    single { RecentSearchPagerFactory(get()) }
}

/** 構建 ViewModel */
private val viewModelModule = module {
    // ViewModel
    factory { params ->
        SearchThreadViewModel(
            params.get<SavedStateHandle>(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}

/** 方便一次性回傳所有的 module  */
fun getModules(): List<Module> = listOf(
    configModule,
    dataModule,
    viewModelModule,
)
