/*
 * Tests the quick filter's reorder and editor screens, each composed into a bare ComponentActivity
 * outside the app's start flow. setUp installs the key store class, starts Firebase and the test
 * backend, puts the session online on a fresh channel, and loads Koin modules, so use cases and
 * view models resolve through getKoin. The reorder test pins two tags and then sends raw touch
 * events to the RecyclerView inside the compose screen. The sort test seeds one tag and looks for
 * an open sheet.
 */
package chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.selravex.MainThreadFilterScreen
import app.selravex.ThreadFilterReorderScreen
import com.linecorp.renvizo.R
import app.thread.quickfilter.PinTagToQuickFilterUseCase
import app.user.usecase.GetActiveChannelIdUseCase
import backend.Backend
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import host.AndroidKeyStoreStandIn
import host.settle
import kotlinx.coroutines.runBlocking
import notifications.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun
import thread.quickfilter.presentation.ThreadQuickFilterEditorViewModel

/** The quick filter's reorder and editor screens, in a class (and so a test JVM) of its own, apart from the chat screens that ChatTest walks. */
@RunWith(RobolectricTestRunner::class)
class QuickFilterReorderTest {
    /**
     * nanoTime gives each test instance its own channel id, so pins written under one test's
     * channel are not under another's.
     */
    private val channel = "chat-channel-${System.nanoTime()}"

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        StartRun.startFirebase()
        Backend.start()
        TestSession.online()
        TestSession.channel = channel
        // The added module declares the active channel use case as a single, and its get()
        // resolves the dependency from the modules loaded alongside it.
        loadKoinModules(listOf(TestSession.module, module { single { GetActiveChannelIdUseCase(get()) } }))
    }

    private fun tag(id: String, name: String) = org.threeten.bp.Instant.now().let { TagDomainModel(id, name, 1, null, it, it) }

    @Test
    fun aLongPressedPinnedTagOnTheReorderScreenIsDraggedBelowTheNext() {
        // Both tags are pinned before the screen is composed, so the editor's list has at least
        // two rows to reorder.
        runBlocking { listOf(tag("a", "Repeat buyers"), tag("b", "Wholesale")).forEach { getKoin().get<PinTagToQuickFilterUseCase>().execute(channel, it) } }
        val editor = getKoin().get<ThreadQuickFilterEditorViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThreadFilterReorderScreen(rememberNavController(), editor) }
        // Searches depth first for the first RecyclerView under the given view, and returns null
        // if there is none.
        fun list(view: View): RecyclerView? = view as? RecyclerView ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Waits for two rows and a measured first row, because the row's height sets every touch
        // coordinate below.
        settle { (list(activity.window.decorView)?.childCount ?: 0) >= 2 && (list(activity.window.decorView)?.getChildAt(0)?.height ?: 0) > 0 }
        val rows = list(activity.window.decorView)!!
        val before = editor.tempTags.value!!.map { it.name }
        val row = rows.getChildAt(0)
        val x = row.width / 2f
        val down = SystemClock.uptimeMillis()
        // Every event shares one down time, so they form a single gesture; the coordinates are
        // relative to the RecyclerView.
        fun touch(action: Int, y: Float) = rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, row.height / 2f)
        // Held past the long-press timeout, then moved down past the next row.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        (1..6).forEach { touch(MotionEvent.ACTION_MOVE, row.height / 2f + row.height * 1.2f * it / 6); settle { true } }
        // The six moves each add 0.2 row heights to the starting 0.5, so the finger is lifted
        // where the last move left it, at 1.7 row heights, below the second row's middle.
        touch(MotionEvent.ACTION_UP, row.height * 1.7f)
        val after = editor.tempTags.value!!.map { it.name }
        // The second tag now comes first, and the first tag is somewhere after it; the message
        // prints the new order if this fails.
        assertEquals(before[1], after.first())
        assertTrue(after.toString(), after.indexOf(before[0]) > 0)
    }

    @Test
    fun theEditorsCurrentSortOpensTheSortSheet() {
        seedChannelTags("VIP", channel = channel)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // get() takes its type from the screen's parameter, and the trailing lambda does nothing.
        activity.setContent { MainThreadFilterScreen(rememberNavController(), getKoin().get()) {} }
        val (run, screen) = StartRun() to activity.window.decorView
        settle { "VIP" in run.visibleTexts(screen) }
        // The current sort's label is read from resources and clicked as text.
        run.click(screen, activity.getString(R.string.sort_by_frequency))
        // A node with a Dismiss action appears only once a dismissable sheet is open, so its
        // presence marks the sort sheet as shown.
        settle { run.semanticsNodes(screen).any { it.config.getOrNull(SemanticsActions.Dismiss) != null } }
        assertTrue(run.semanticsNodes(screen).any { it.config.getOrNull(SemanticsActions.Dismiss) != null })
    }
}
