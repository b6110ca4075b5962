/*
 * Wires the chat screen into Koin. Two Retrofit services are built from differently qualified
 * Retrofit bindings and feed one shared ChatRepository. That repository serves the use cases,
 * which are registered as singletons and passed into ChatViewModel together with the length
 * checker. Koin resolves each get() only when a definition is first created, so a binding it
 * cannot find fails at that moment rather than when the module is loaded.
 */
package di2

import chat.api.ChatMessageApi
import chat.api.ContentUploadApi
import com.linecorp.renvizo.chat.data.worker.ContentUploadCoroutineWorker
import com.linecorp.renvizo.chat.presentation.ChatViewModel
import com.linecorp.renvizo.common.database.RenviZoDatabase
import chat.repository.ChatRepositoryImpl
import domain.ChatRepository
import app.chat.imageviewer.ImageInfoUseCase
import app.imageviewer.ImageInfoViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import resources.R
import retrofit2.Retrofit
import ui.snackbar.TransientMessageViewModel
import app.thread.usecase.GetThreadUseCase
import app.thread.usecase.MarkThreadAsReadUseCase
import app.thread.usecase.ObserveThreadUseCase
import app.chat.usecase.ChatMessageEligibilityChecker
import app.chat.usecase.DeleteLocalMessageUseCase
import app.chat.usecase.GetChatMessagesPagingDataUseCase
import app.chat.usecase.PostMessageUseCase
import app.chat.usecase.ReUploadContentUseCase
import app.chat.usecase.UpdateChatThreadAsSpamFlagUseCase
import app.chat.usecase.UpdateLocalChatThreadAsSpamFlagUseCase
import app.chat.usecase.UpdateLocalUserReadAtUseCase
import app.chat.usecase.UpdateMessageLocalUseCase
import app.chat.usecase.UploadContentUseCase

object DiModule {
    val module: Module = module {
        // The string in named() picks which Retrofit binding is used, and it must match that
        // binding's qualifier exactly, including case.
        single<ChatMessageApi> { get<Retrofit>(named("renviZo")).create(ChatMessageApi::class.java) }
        single<ContentUploadApi> {
            // Uploads go through a separately qualified Retrofit, so content uploads can use a
            // different client setup from message calls.
            get<Retrofit>(named("RenviZo force HTTP 1.1")).create(ContentUploadApi::class.java)
        }
        // One repository instance is shared by every use case below. The DAO and the database come
        // from the same RenviZoDatabase single.
        single<ChatRepository> {
            ChatRepositoryImpl(
                context = androidApplication(),
                chatService = get(),
                chatMessageDao = get<RenviZoDatabase>().getChannelDao(),
                database = get()
            )
        }
        // Each single is built once on first request and then reused by every view model that asks
        // for it, so these use cases must not keep per-screen state.
        single<GetThreadUseCase> {
            GetThreadUseCase(
                threadRepository = get()
            )
        }
        single<ObserveThreadUseCase> {
            ObserveThreadUseCase(
                threadRepository = get()
            )
        }
        // This use case needs two repositories, and each get() is resolved on its own from the
        // parameter's declared type.
        single<UpdateLocalUserReadAtUseCase> {
            UpdateLocalUserReadAtUseCase(
                chatRepository = get(),
                threadRepository = get()
            )
        }
        single<UpdateChatThreadAsSpamFlagUseCase> {
            UpdateChatThreadAsSpamFlagUseCase(
                userRepository = get(),
                threadRepository = get()
            )
        }
        // This is built with the same arguments as the use case above but is bound as its own
        // type, so the two are separate instances.
        single<UpdateLocalChatThreadAsSpamFlagUseCase> {
            UpdateLocalChatThreadAsSpamFlagUseCase(
                userRepository = get(),
                threadRepository = get()
            )
        }
        single<PostMessageUseCase> {
            PostMessageUseCase(
                chatRepository = get()
            )
        }
        single<UploadContentUseCase> {
            UploadContentUseCase(
                chatRepository = get()
            )
        }
        single<UpdateMessageLocalUseCase> {
            UpdateMessageLocalUseCase(
                chatRepository = get()
            )
        }
        single<DeleteLocalMessageUseCase> {
            DeleteLocalMessageUseCase(
                chatRepository = get()
            )
        }
        single<ReUploadContentUseCase> {
            ReUploadContentUseCase(
                chatRepository = get()
            )
        }
        single<ImageInfoUseCase> {
            ImageInfoUseCase(
                networkRepository = get()
            )
        }
        single<MarkThreadAsReadUseCase> {
            MarkThreadAsReadUseCase(
                threadRepository = get()
            )
        }
        single<GetChatMessagesPagingDataUseCase> {
            // The dispatcher comes from Dispatchers.IO rather than from get(), so it cannot be swapped
            // through Koin.
            GetChatMessagesPagingDataUseCase(
                chatRepository = get(),
                dispatcher = Dispatchers.IO
            )
        }
        // A worker definition builds a new instance each time WorkManager asks for one, unlike the
        // singles above. Its DAO is read from the same database single the repository uses, and
        // the final unnamed get() is matched by the position of its parameter.
        worker<ContentUploadCoroutineWorker> {
            ContentUploadCoroutineWorker(
                appContext = androidApplication(),
                workerParams = get(),
                database = get(),
                chatContentService = get(),
                chatMessageDao = get<RenviZoDatabase>().getChannelDao(),
                get()
            )
        }
        // With no explicit type this binds as ChatMessageEligibilityChecker. The character limit
        // is read from resources once, when the instance is first created, so the checker keeps
        // that value for the life of the Koin container.
        single {
            ChatMessageEligibilityChecker(
                totalMaxLength = androidContext().resources.getInteger(
                        R.integer.messageTooLongLimitCharCount
                    )
            )
        }
        // A new ChatViewModel is created for each ViewModel owner that requests it, while the use
        // cases it receives are the shared singles. Its SavedStateHandle also comes from get().
        viewModel<ChatViewModel> {
            ChatViewModel(
                application = androidApplication(),
                savedStateHandle = get(),
                observeThreadUseCase = get(),
                getThreadUseCase = get(),
                updateMessageLocalUseCase = get(),
                updateLocalUserReadAtUseCase = get(),
                deleteLocalMessageUseCase = get(),
                postMessageUseCase = get(),
                updateChatThreadAsSpamFlagUseCase = get(),
                updateLocalChatThreadAsSpamFlagUseCase = get(),
                uploadContentUseCase = get(),
                reUploadContentUseCase = get(),
                markThreadAsReadUseCase = get(),
                chatMessageEligibilityChecker = get(),
                getChatMessagesPagingDataUseCase = get()
            )
        }
        viewModel<TransientMessageViewModel> {
            TransientMessageViewModel()
        }
        // This receives the ImageInfoUseCase single that was built from networkRepository.
        viewModel<ImageInfoViewModel> {
            ImageInfoViewModel(
                getImageInfoUseCase = get()
            )
        }
    }
}
