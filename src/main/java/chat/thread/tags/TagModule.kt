/*
 * Registers the tag feature in Koin: the tag API, the tag and quick-filter repositories, their use
 * cases and three view models. The API and both repositories are singletons shared by every
 * injection, use cases are factories built anew for each request, and view models go through
 * Koin's viewModel DSL. Each get() is resolved by the type of the constructor parameter it fills,
 * at the time the object is first built.
 */
package chat.thread.tags

import app.tag.api.TagApi
import app.thread.quickfilter.EmptyShortcutTagsUseCase
import app.thread.quickfilter.GetShortcutTagsUseCase
import app.thread.quickfilter.ObserveShortcutTagsUseCase
import app.thread.quickfilter.PinTagToQuickFilterUseCase
import app.thread.quickfilter.SaveShortcutTagPositionUseCase
import app.thread.quickfilter.UnpinTagFromQuickFilterUseCase
import chat.tag.presentation.LocalTagViewModel
import chat.tag.presentation.TagManagerViewModel
import com.linecorp.renvizo.common.database.RenviZoDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.AddTagUseCase
import pl.DeleteTagUseCase
import pl.GetChannelTagsUseCase
import pl.GetThreadTagsUseCase
import pl.GetUnusedTagsOfThreadUseCase
import pl.VerifyNewTagUseCase
import retrofit2.Retrofit
import tagrepository.TagRepositoryImpl
import thread.quickfilter.domain.ThreadFilterTagRepository
import thread.quickfilter.presentation.ThreadQuickFilterEditorViewModel
import thread.quickfilter.repository.ThreadFilterTagRepositoryImpl

/**
 * Thread and channel tags: the tag API, the repository over it and the thread_tags table, the quick filter's
 * pinned tags, and their use cases.
 */
val tagModule = module {
    // Fails to resolve unless a Retrofit is registered under the qualifier named renviZo.
    single { get<Retrofit>(named("renviZo")).create(TagApi::class.java) }
    single<ThreadTagRepository> {
        // The first argument is resolved by its parameter type; the two DAOs are read from
        // whatever RenviZoDatabase Koin provides.
        TagRepositoryImpl(get(), get<RenviZoDatabase>().getTemplateDao(), get<RenviZoDatabase>().getLogDao())
    }
    factory { AddTagUseCase(get(), get()) }
    factory { DeleteTagUseCase(get(), get()) }
    factory { GetChannelTagsUseCase(get(), get()) }
    factory { GetThreadTagsUseCase(get()) }
    viewModel { LocalTagViewModel(get()) }
    // A channel takes at most 200 tags (the server's limit), a tag name fewer than 20 characters.
    factory { VerifyNewTagUseCase(get(), 200, 20) }
    factory { GetUnusedTagsOfThreadUseCase(get(), get()) }
    viewModel { TagManagerViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Bound to its interface, so every injection that asks for ThreadFilterTagRepository gets this
    // one instance.
    single<ThreadFilterTagRepository> { ThreadFilterTagRepositoryImpl(get<RenviZoDatabase>().getTemplateDao(), get()) }
    factory { GetShortcutTagsUseCase(get()) }
    factory { ObserveShortcutTagsUseCase(get()) }
    factory { EmptyShortcutTagsUseCase(get()) }
    factory { PinTagToQuickFilterUseCase(get()) }
    factory { UnpinTagFromQuickFilterUseCase(get()) }
    factory { SaveShortcutTagPositionUseCase(get()) }
    // androidApplication() throws unless Koin was started with an Android context.
    viewModel { ThreadQuickFilterEditorViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get()) }
}
