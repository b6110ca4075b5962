package chat

import androidx.paging.PagingData
import app.chat.thread.ThreadSummary
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.linecorp.renvizo.chat.presentation.ChatActivity
import com.linecorp.renvizo.chat.presentation.ChatActivityContract
import com.linecorp.renvizo.chat.presentation.ChatExtra
import com.linecorp.renvizo.chat.presentation.ChatViewModel
import com.linecorp.renvizo.chat.domain.model.ChatMessageEligibility
import com.linecorp.renvizo.chat.presentation.R as ChatR
import org.robolectric.Robolectric
import app.chat2.MessageType
import androidx.lifecycle.SavedStateHandle
import app.chat2.SendingStatus
import app.result.OperationResult
import app.threadsearch.domain.GetThreadRecentSearchUseCase
import app.threadsearch.domain.RecentSearchPagerFactory
import app.threadsearch.domain.UpdateThreadRecentSearchUseCase
import app.resources2.StyleIds
import app.thread.quickfilter.GetShortcutTagsUseCase
import app.thread.quickfilter.PinTagToQuickFilterUseCase
import app.thread.quickfilter.SaveShortcutTagPositionUseCase
import app.thread.quickfilter.UnpinTagFromQuickFilterUseCase
import app.user.usecase.GetActiveChannelIdUseCase
import app.websocket.chat.WebSocketViewModel
import backend.Backend
import start.StartRun
import host.AndroidKeyStoreStandIn
import host.settle
import chat.quickreply.viewmodel.QuickReplyViewModel
import chat.tag.presentation.TagManagerViewModel
import com.linecorp.renvizo.chat.quickreply.data.exception.ExceedingShortCutMessageLimitException
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.chat.tag.data.exception.ExceedingTagLimitException
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.chat.tag.domain.model.TagEligibility
import com.linecorp.renvizo.common.database.RenviZoDatabase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.websocket.domain.model.WebSocketConnectionStatus
import datasource.WebSocketDataSource
import domain.ThreadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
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
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import pl.AddTagUseCase
import pl.DeleteTagUseCase
import pl.GetChannelTagsUseCase
import retrofit2.Retrofit
import spam.detection.SpamMode
import thread.quickfilter.presentation.ThreadQuickFilterEditorViewModel
import ui.ListingScreenState
import thread.presentation.ThreadViewModel

/** The chat's jobs from the Application's Koin modules against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * The nanoTime suffix makes the id differ between test instances, so data seeded under it in
     * Backend.store is keyed apart from other tests' channels.
     */
    private val channel = "chat-channel-${System.nanoTime()}"

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        StartRun.startFirebase()
        Backend.start()
        TestSession.online()
        // Set before loadKoinModules, so the session's module sees this test's channel.
        TestSession.channel = channel
        loadKoinModules(listOf(TestSession.module, module { single { GetActiveChannelIdUseCase(get()) } }))
    }

    /**
     * Stopping Koin drops the modules loaded in setUp; the next test's setUp loads them again into
     * a fresh context.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the paging flow through host.shown, keying items by threadId, and returns the shown
     * list once until accepts it.
     */
    private fun shown(pages: Flow<PagingData<ThreadSummary>>, until: (List<ThreadSummary>) -> Boolean) =
        host.shown(pages, { it.threadId }, until)

    @Test
    fun threadListShowsTheChannelsThreadsAndMarkingOneAsSpamMovesIt() {
        // The default list holds two threads with unread counts 2 and 0, and the spam list holds a
        // third one.
        val viewModel = getKoin().get<ThreadViewModel>()
        val threads = shown(viewModel.defaultThreadPagingData) { it.size == 2 }
        assertEquals(listOf("Aiko", "Ben"), threads.map { it.displayName })
        assertEquals(listOf(2, 0), threads.map { it.unreadCount })
        assertEquals(listOf("Chai"), shown(viewModel.spamThreadPagingData) { it.isNotEmpty() }.map { it.displayName })

        val repository = getKoin().get<ThreadRepository>()
        // Both the backend's spam flag and the local copy are set for thread-2, and only then is
        // the view model fetched again and its paging data reread.
        runBlocking {
            assertEquals(Result.Success(Unit), repository.updateChatThreadSpamFlag(channel, "thread-2", markAsSpam = true))
            repository.updateChatThreadSpamFlagLocally(channel, "thread-2", markAsSpam = true)
        }
        val again = getKoin().get<ThreadViewModel>()
        // After the move, the default list shrinks to one thread and the spam list grows to two.
        assertEquals(listOf("Aiko"), shown(again.defaultThreadPagingData) { it.size == 1 }.map { it.displayName })
        assertEquals(setOf("Ben", "Chai"), shown(again.spamThreadPagingData) { it.size == 2 }.map { it.displayName }.toSet())
    }

    @Test
    fun quickRepliesAreCreatedListedAndDeleted() {
        val viewModel = getKoin().get<QuickReplyViewModel>()
        var listed: List<QuickReply>? = null
        val scope = CoroutineScope(Dispatchers.Main)
        // Only Success emissions update listed, so loading or error states leave the last list in
        // place.
        scope.launch { viewModel.quickReplies.collect { (it as? Result.Success)?.let { listed = it.data } } }
        val added = mutableListOf<Result<QuickReply>>()
        scope.launch { viewModel.addResultState.collect { added += it } }
        viewModel.addQuickReply("Thank you for your order!")
        // Both conditions are needed: the add's result and the refreshed list arrive on separate
        // flows.
        settle { added.lastOrNull() is Result.Success && listed?.size == 1 }
        assertEquals(listOf("Thank you for your order!"), listed?.map { it.text })

        // The id comes from the listed reply, so the delete targets the one the backend created.
        viewModel.deleteQuickReply(listed!!.single().id)
        settle { listed?.isEmpty() == true }
        assertEquals(emptyList<QuickReply>(), listed)
        scope.cancel()
    }

    @Test
    fun aQuickReplyPastTheServersLimitComesBackAsTheLimitError() {
        // Seeds 20 quick replies for the channel, so the add below is the 21st.
        Backend.store.getOrPut("shortcutMessages") { mutableMapOf() }[channel] = JsonArray((1..20).map {
            buildJsonObject { put("id", 1000 + it); put("text", "Reply $it"); put("channelId", channel); put("createdAt", "2026-12-01T10:00:00Z") }
        })
        val viewModel = getKoin().get<QuickReplyViewModel>()
        val added = mutableListOf<Result<QuickReply>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.addResultState.collect { added += it } }
        viewModel.addQuickReply("One too many")
        // The add has to come back as a Result.Error carrying
        // ExceedingShortCutMessageLimitException rather than a success.
        settle { added.lastOrNull() is Result.Error }
        assertTrue((added.last() as Result.Error<*>).throwable is ExceedingShortCutMessageLimitException)
        scope.cancel()
    }

    @Test
    fun aThreadOpenedAsTheAppOpensItShowsItsCustomerAndSendsTheTypedTextWhichTheChatSocketConfirms() {
        // The intent is built by the activity's own contract from ChatExtra, the same way the app
        // opens a thread.
        val intent = ChatActivityContract().createIntent(ApplicationProvider.getApplicationContext(), ChatExtra(channel, "thread-1"))
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        settle { "Aiko" in StartRun().visibleTexts(activity.window.decorView) }
        assertTrue("Aiko" in StartRun().visibleTexts(activity.window.decorView))
        // Waits for the chat socket to report Connected before sending, since the later check
        // needs the socket's confirmation.
        settle { getKoin().get<WebSocketViewModel>().getCurrentStatus() == WebSocketConnectionStatus.Connected }
        activity.findViewById<EditText>(ChatR.id.chatInput).setText("See you soon")
        activity.findViewById<View>(ChatR.id.chatSend).performClick()
        val api = getKoin().get<Retrofit>(named("renviZo")).create(chat.api.ChatMessageApi::class.java)
        // Reads thread-1's messages straight from the backend through the Retrofit ChatMessageApi,
        // independent of what the screen shows.
        fun posted() = runBlocking { api.fetchMessage(channel, "thread-1", "").data.map { it.message.text } }
        settle { "See you soon" in posted() && activity.findViewById<EditText>(ChatR.id.chatInput).text.isEmpty() }
        assertEquals("", activity.findViewById<EditText>(ChatR.id.chatInput).text.toString())
        val messages = getKoin().get<RenviZoDatabase>().getChannelDao()
        // Looks up the locally stored message by the id m1-thread-1; its sendingStatus reaching
        // Success is the confirmation the test waits for.
        fun sent() = runBlocking { messages.findById("m1-thread-1") }
        settle { sent()?.sendingStatus == SendingStatus.Success }
        assertEquals("See you soon" to SendingStatus.Success, sent()?.let { it.text to it.sendingStatus })
        // Disconnects the socket that the activity's run connected.
        getKoin().get<WebSocketDataSource>().disconnect()
    }

    @Test
    fun theChatScreenRefusesAnEmptyTextAndKeepsATooLongOneUnsent() {
        val screen = getKoin().get<ChatViewModel> { parametersOf(SavedStateHandle(mapOf("channel_id" to channel, "thread_id" to "thread-2"))) }
        val errors = mutableListOf<Exception?>()
        val scope = CoroutineScope(Dispatchers.Main)
        // UNDISPATCHED starts collecting immediately, before the first send, so its error cannot
        // be emitted ahead of the collector.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { screen.sendError.collect { errors += it } }
        screen.updateInputText("   ")
        // A blank text must produce exactly one error, an IllegalStateException.
        screen.sendTextMessage()
        settle { errors.isNotEmpty() }
        assertTrue(errors.single() is IllegalStateException)
        // 5001 characters: the send is held back, eligibility reads TooLengthy, and the input
        // keeps the whole text.
        val tooLong = "a".repeat(5001)
        screen.updateInputText(tooLong)
        screen.sendTextMessage()
        assertEquals(ChatMessageEligibility.TooLengthy, screen.eligibility.value)
        assertEquals(tooLong, screen.inputText.value)
        scope.cancel()
    }

    /** The channel's own tags (the quick filter's special order-status tags, shared by every channel, left out). */
    private fun channelTags() = runBlocking {
        (getKoin().get<GetChannelTagsUseCase>().getChannelTags(channel).first { it is Result.Success } as Result.Success).data.filterNot { it.isSpecial() }
    }

    @Test
    fun aTagAddedToAThreadCountsAmongTheChannelsTagsUntilItIsDeleted() = runBlocking {
        // Adding VIP to thread-1 returns Result.Success, while the delete below returns an
        // OperationResult; the two use cases report through different result types.
        assertEquals(Result.Success(Unit), getKoin().get<AddTagUseCase>()("thread-1", "VIP"))
        assertEquals(listOf("VIP" to 1), channelTags().map { it.name to it.followerCount })
        assertEquals(OperationResult.Success(Unit), getKoin().get<DeleteTagUseCase>()("thread-1", "VIP"))
        // After the delete, VIP is still listed among the channel's tags, with a follower count of
        // 0.
        assertEquals(listOf("VIP" to 0), channelTags().map { it.name to it.followerCount })
    }

    @Test
    fun aNewTagPastTheChannelsLimitComesBackAsTheLimitError() = runBlocking {
        // Seeds 200 manual tags for the channel, so adding one more tag to the thread must fail
        // with ExceedingTagLimitException.
        Backend.store.getOrPut("chatTags") { mutableMapOf() }[channel] = JsonArray((1..200).map {
            buildJsonObject { put("id", "t$it"); put("channelId", channel); put("name", "Tag $it"); put("type", "manual"); put("createdAt", "2026-12-01T10:00:00Z"); put("updatedAt", "2026-12-01T10:00:00Z") }
        })
        val added = getKoin().get<AddTagUseCase>()("thread-1", "One more")
        assertTrue((added as Result.Error<*>).throwable is ExceedingTagLimitException)
    }

    /**
     * Builds a TagDomainModel from the given id and name, passing the other constructor arguments
     * as shown, with both timestamps set to the same current instant.
     */
    private fun tag(id: String, name: String) = org.threeten.bp.Instant.now().let { TagDomainModel(id, name, 1, null, it, it) }

    @Test
    fun tagsPinnedToTheQuickFilterKeepTheOrderTheSellerSavesAndCanBeUnpinned() = runBlocking {
        val (repeat, wholesale) = listOf(tag("a", "Repeat buyers"), tag("b", "Wholesale"))
        // Each pin must echo the pinned tag back in Result.Success.
        listOf(repeat, wholesale).forEach { assertEquals(Result.Success(it), getKoin().get<PinTagToQuickFilterUseCase>().execute(channel, it)) }
        // Special order-status tags are filtered out, so only the two pinned names are compared.
        fun pinned() = runBlocking {
            getKoin().get<GetShortcutTagsUseCase>().execute(channel).first().filterNot { it.isSpecial() }.map { it.name }
        }
        // The saved order takes effect: saving the list reversed reverses what is read back, and
        // unpinning removes only that tag.
        getKoin().get<SaveShortcutTagPositionUseCase>().execute(channel, listOf(wholesale, repeat))
        assertEquals(listOf("Wholesale", "Repeat buyers"), pinned())
        getKoin().get<SaveShortcutTagPositionUseCase>().execute(channel, listOf(repeat, wholesale))
        assertEquals(listOf("Repeat buyers", "Wholesale"), pinned())
        getKoin().get<UnpinTagFromQuickFilterUseCase>().execute(channel, repeat)
        assertEquals(listOf("Wholesale"), pinned())
    }

    @Test
    fun theQuickFilterRefusesAnEleventhPinnedTag() = runBlocking {
        val pin = getKoin().get<PinTagToQuickFilterUseCase>()
        // Counts every tag already pinned, special ones included, then pins tags numbered pinned+1
        // through 10; with 3 pinned, t4 to t10 are added. The eleventh attempt must then fail with
        // StyleIds.pinTagError.
        val pinned = getKoin().get<GetShortcutTagsUseCase>().execute(channel).first().size
        (pinned + 1..10).forEach { assertTrue(pin.execute(channel, tag("t$it", "Tag $it")) is Result.Success) }
        assertEquals(StyleIds.pinTagError, (pin.execute(channel, tag("t11", "Tag 11")) as Result.Error<*>).errorStringResId)
    }

    @Test
    fun searchFindsThreadsByEveryWordAndKeepsTheLastThreeSearchesNewestFirst() = runBlocking {
        // The query hello ben only matches a thread whose text contains every word, and Ben's is
        // the only such thread.
        val pages = getKoin().get<RecentSearchPagerFactory>().createPager(channel, "hello ben", null, SpamMode.Default)
        assertEquals(listOf("Ben"), shown(pages) { it.isNotEmpty() }.map { it.displayName })
        val update = getKoin().get<UpdateThreadRecentSearchUseCase>()
        // The four searches are spaced 5 ms apart, so each is saved at a different time. Only the
        // last three, dan, chai and ben, come back, newest first.
        listOf("aiko", "ben", "chai", "dan").forEach { update.execute(channel, it); Thread.sleep(5) }
        assertEquals(app.di8.Result.Success(listOf("dan", "chai", "ben")), getKoin().get<GetThreadRecentSearchUseCase>().execute(channel).first())
    }

    @Test
    fun theTagManagerAddsTheTypedTagToTheThreadAndCallsTheSameNameAgainADuplicate() {
        val manager = getKoin().get<TagManagerViewModel> { parametersOf(SavedStateHandle(mapOf("channel_id" to channel, "thread_id" to "thread-1"))) }
        val seen = mutableListOf<TagEligibility>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { manager.eligibilityFlow.collect { seen += it } }
        // The first confirmation of VIP must report Eligible and add it to thread-1, giving it one
        // follower; settle waits for both.
        manager.setSelectedTag(ListingScreenState("VIP"))
        manager.confirmNewTag()
        settle { seen.isNotEmpty() && channelTags().any { it.name == "VIP" && it.followerCount == 1 } }
        manager.setSelectedTag(ListingScreenState("VIP"))
        // Confirming the same name again must report Duplicate, so after both attempts seen holds
        // exactly Eligible then Duplicate.
        manager.confirmNewTag()
        settle { seen.size == 2 }
        assertEquals(listOf(TagEligibility.Eligible, TagEligibility.Duplicate), seen)
        scope.cancel()
    }

    @Test
    fun theQuickFilterEditorSavesTheOrderThatTheSellerMovesThePinnedTagsInto() {
        runBlocking { listOf(tag("a", "Repeat buyers"), tag("b", "Wholesale")).forEach { getKoin().get<PinTagToQuickFilterUseCase>().execute(channel, it) } }
        val editor = getKoin().get<ThreadQuickFilterEditorViewModel>()
        // The editor works on a temporary copy of the pinned tags; refreshTempTags loads that copy
        // asynchronously, so the test waits until Wholesale appears in it.
        editor.refreshTempTags()
        settle { editor.tempTags.value.orEmpty().any { it.name == "Wholesale" } }
        val tags = editor.tempTags.value!!
        // Moves Repeat buyers to the last index; moved records the order that results, with any
        // special tags in it.
        editor.moveTag(tags.indexOfFirst { it.name == "Repeat buyers" }, tags.lastIndex)
        val moved = editor.tempTags.value!!.map { it.name }
        // Saves the temporary order; the shortcut tags read back, special ones included, must then
        // equal moved exactly, with Repeat buyers last.
        editor.saveSelraVex()
        fun pinned() = runBlocking { getKoin().get<GetShortcutTagsUseCase>().execute(channel).first().map { it.name } }
        settle { pinned() == moved }
        assertEquals("Repeat buyers", pinned().last())
        assertEquals(moved, pinned())
    }
}
