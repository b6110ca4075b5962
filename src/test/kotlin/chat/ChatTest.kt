package chat

import androidx.paging.PagingData
import app.chat.thread.ThreadSummary
import app.chat.usecase.PostMessageUseCase
import app.chat2.MessageType
import app.chat2.SendingStatus
import app.user.usecase.GetActiveChannelIdUseCase
import backend.Backend
import host.settle
import chat.quickreply.viewmodel.QuickReplyViewModel
import chat.repository.ChatRepositoryImpl
import com.linecorp.renvizo.chat.data.remote.request.PostMessageRequest
import com.linecorp.renvizo.chat.data.remote.response.Message
import com.linecorp.renvizo.chat.quickreply.data.exception.ExceedingShortCutMessageLimitException
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.common.database.RenviZoDatabase
import com.linecorp.renvizo.core.common.result.Result
import domain.ThreadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import notifications.TestSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import thread.presentation.ThreadViewModel

/** The chat's jobs from the Application's Koin modules against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val channel = "chat-channel-${System.nanoTime()}"

    @Before
    fun setUp() {
        Backend.start()
        TestSession.online()
        TestSession.channel = channel
        loadKoinModules(listOf(TestSession.module, module { single { GetActiveChannelIdUseCase(get()) } }))
    }

    @After
    fun tearDown() = stopKoin()

    private fun shown(pages: Flow<PagingData<ThreadSummary>>, until: (List<ThreadSummary>) -> Boolean) =
        host.shown(pages, { it.threadId }, until)

    @Test
    fun threadListShowsTheChannelsThreadsAndMarkingOneAsSpamMovesIt() {
        val viewModel = getKoin().get<ThreadViewModel>()
        val threads = shown(viewModel.defaultThreadPagingData) { it.size == 2 }
        assertEquals(listOf("Aiko", "Ben"), threads.map { it.displayName })
        assertEquals(listOf(2, 0), threads.map { it.unreadCount })
        assertEquals(listOf("Chai"), shown(viewModel.spamThreadPagingData) { it.isNotEmpty() }.map { it.displayName })

        val repository = getKoin().get<ThreadRepository>()
        runBlocking {
            assertEquals(Result.Success(Unit), repository.updateChatThreadSpamFlag(channel, "thread-2", markAsSpam = true))
            repository.updateChatThreadSpamFlagLocally(channel, "thread-2", markAsSpam = true)
        }
        val again = getKoin().get<ThreadViewModel>()
        assertEquals(listOf("Aiko"), shown(again.defaultThreadPagingData) { it.size == 1 }.map { it.displayName })
        assertEquals(setOf("Ben", "Chai"), shown(again.spamThreadPagingData) { it.size == 2 }.map { it.displayName }.toSet())
    }

    @Test
    fun quickRepliesAreCreatedListedAndDeleted() {
        val viewModel = getKoin().get<QuickReplyViewModel>()
        var listed: List<QuickReply>? = null
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.quickReplies.collect { (it as? Result.Success)?.let { listed = it.data } } }
        val added = mutableListOf<Result<QuickReply>>()
        scope.launch { viewModel.addResultState.collect { added += it } }
        viewModel.addQuickReply("Thank you for your order!")
        settle { added.lastOrNull() is Result.Success && listed?.size == 1 }
        assertEquals(listOf("Thank you for your order!"), listed?.map { it.text })

        viewModel.deleteQuickReply(listed!!.single().id)
        settle { listed?.isEmpty() == true }
        assertEquals(emptyList<QuickReply>(), listed)
        scope.cancel()
    }

    @Test
    fun aQuickReplyPastTheServersLimitComesBackAsTheLimitError() {
        Backend.store.getOrPut("shortcutMessages") { mutableMapOf() }[channel] = JsonArray((1..20).map {
            buildJsonObject { put("id", 1000 + it); put("text", "Reply $it"); put("channelId", channel); put("createdAt", "2026-12-01T10:00:00Z") }
        })
        val viewModel = getKoin().get<QuickReplyViewModel>()
        val added = mutableListOf<Result<QuickReply>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.addResultState.collect { added += it } }
        viewModel.addQuickReply("One too many")
        settle { added.lastOrNull() is Result.Error }
        assertTrue((added.last() as Result.Error<*>).throwable is ExceedingShortCutMessageLimitException)
        scope.cancel()
    }

    @Test
    fun sendingTextPostsItAndKeepsItUntilTheServerConfirms() = runBlocking {
        val database = getKoin().get<RenviZoDatabase>()
        val api = getKoin().get<Retrofit>(named("renviZo")).create(chat.api.ChatMessageApi::class.java)
        val postMessage = PostMessageUseCase(ChatRepositoryImpl(getKoin().get(), api, database.getChannelDao(), database))
        val sent = postMessage.execute(channel, "thread-1", PostMessageRequest("user-1", listOf(Message(type = "text", text = "See you soon"))))
        val id = (sent as Result.Success).data
        val kept = database.getChannelDao().findById(id)!!
        assertEquals(listOf(MessageType.Text, "See you soon", SendingStatus.Sending), listOf(kept.type, kept.text, kept.sendingStatus))
        assertEquals("See you soon", api.fetchMessage(channel, "thread-1", "").data.single().message.text)
    }
}
