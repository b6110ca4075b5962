/*
 * Koin wiring for quick replies: a Retrofit service and the database's message DAO build one
 * repository, and the use cases and view model get each argument by type.
 */
package quickreply

import app.quickreply2.QuickReplyRepositoryImpl
import chat.quickreply.api.ShortCutMessageApi
import chat.quickreply.viewmodel.QuickReplyViewModel
import com.linecorp.renvizo.common.database.RenviZoDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import usecase3.AddQuickReplyUseCase
import usecase3.DeleteQuickReplyUseCase
import usecase3.GetQuickRepliesUseCase

/** The chat's quick replies: the shortcut message API, their repository, use cases and view model. */
val quickReplyModule = module {
    // Needs a Retrofit bound under the name renviZo in some module, or resolution fails when this
    // single is first requested.
    single<ShortCutMessageApi> { get<Retrofit>(named("renviZo")).create(ShortCutMessageApi::class.java) }
    single<QuickReplyRepository> { QuickReplyRepositoryImpl(get(), get<RenviZoDatabase>().getMessageDao()) }
    single { AddQuickReplyUseCase(get(), get()) }
    single { DeleteQuickReplyUseCase(get(), get()) }
    single { GetQuickRepliesUseCase(get(), get()) }
    viewModel { QuickReplyViewModel(get(), get(), get()) }
}
