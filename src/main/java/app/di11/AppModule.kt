/*
 * Wires the thread feature into Koin: a Retrofit-created ThreadService feeds one ThreadRepository,
 * which is assembled with the database's DAO, the database itself and an encrypted preference
 * store. Each use case is a singleton built from one injected dependency, and ThreadViewModel
 * gathers the repository, these use cases, ChannelPreferences and GetActiveChannelIdUseCase. Koin
 * creates singletons on first lookup, so the declaration order inside the block does not matter.
 */
package app.di11

import app.repository.ChannelPreferences
import app.di9.EncryptedPreferenceStore
import app.thread.api.ThreadService
import app.thread.usecase.GetTotalUnreadChatMessageCountUseCase
import app.thread.usecase.ObserveThreadsByCategoryUseCase
import app.thread.usecase.UpdateLocalReadStatusUseCase
import app.thread.usecase.UpdateLocalTagsUseCase
import app.thread.usecase.UpdateLocalUserReadAtUseCase
import app.thread.usecase.UpdateLocalUserStatusUseCase
import app.thread.usecase.UpsertLocalThreadUseCase
import app.user.usecase.GetActiveChannelIdUseCase
import com.linecorp.renvizo.common.database.RenviZoDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import thread.domain.ThreadRepository
import thread.presentation.ThreadViewModel
import thread.repository.ThreadRepositoryImpl

object AppModule {

    /**
     * ChannelPreferences, GetActiveChannelIdUseCase, RenviZoDatabase and the qualified Retrofit
     * are not declared here, so modules providing them must be loaded alongside this one.
     */
    val module = module {
        single<ThreadService> {
            // Resolves the Retrofit bound under the "renviZo" qualifier, so that binding must be
            // declared in a loaded module or this lookup fails.
            val retrofitFactory: Retrofit = get(qualifier = named("renviZo"))
            retrofitFactory.create(ThreadService::class.java)
        }
        single<ThreadRepository> {
            val threadService = get<ThreadService>()
            val threadDao = get<RenviZoDatabase>().getLogDao()
            // The store is constructed directly rather than resolved from Koin, using the
            // application context and the "shared_pref_user" name, and being inside single it is
            // created once per container.
            val encryptedPreferenceStore = EncryptedPreferenceStore(
                androidContext().applicationContext, "shared_pref_user"
            )
            ThreadRepositoryImpl(threadService, threadDao, encryptedPreferenceStore, get<RenviZoDatabase>())
        }

        single { UpdateLocalReadStatusUseCase(get()) }
        single { UpdateLocalUserStatusUseCase(get()) }
        single { UpdateLocalTagsUseCase(get()) }
        single { UpsertLocalThreadUseCase(get()) }
        single { GetTotalUnreadChatMessageCountUseCase(get()) }
        single { UpdateLocalUserReadAtUseCase(get()) }
        single { ObserveThreadsByCategoryUseCase(get()) }
        // Unlike the bindings above, factory yields a new ThreadViewModel on each request, while
        // every instance shares the same repository and use case singletons.
        factory {
            ThreadViewModel(
                get<ThreadRepository>(),
                get<UpsertLocalThreadUseCase>(),
                get<UpdateLocalReadStatusUseCase>(),
                get<UpdateLocalUserStatusUseCase>(),
                get<UpdateLocalTagsUseCase>(),
                get<UpdateLocalUserReadAtUseCase>(),
                get<GetTotalUnreadChatMessageCountUseCase>(),
                get<ChannelPreferences>(),
                get<ObserveThreadsByCategoryUseCase>(),
                get<GetActiveChannelIdUseCase>()
            )
        }
    }
}
