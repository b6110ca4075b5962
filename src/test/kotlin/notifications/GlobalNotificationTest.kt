/*
 * Exercises the notification list and unread counter view models, taken from Koin, against the
 * local backend. A channel name unique to each test instance keeps one test's backend data out of
 * the others. The list is read by collecting its paging data through shown. Marks go through the
 * list or counter view model, and the counter is fetched again with getCounter to see the
 * backend's new unread count. Koin is stopped after each test.
 */
package notifications

import app.di8.AppModules
import app.globalnotification.GlobalNotificationCounterViewModel
import app.notification.di.globalNotificationModule
import backend.Backend
import host.settle
import host.shown
import com.linecorp.renvizo.core.common.result.Result
import notification.model.Notification
import notification.model.ReadStatus
import notificationlist.NotificationListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalNotificationTest {
    /**
     * nanoTime makes each instance's channel distinct, so reads and marks from one test never meet
     * another test's data.
     */
    private val channel = "notif-channel-${System.nanoTime()}"

    @Before
    fun setUp() {
        Backend.start()
        TestSession.online()
        // The session's active channel. The last part of readAll sets it to null to make the
        // counter fail.
        TestSession.channel = channel
        loadKoinModules(listOf(AppModules.module, globalNotificationModule, TestSession.module))
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Collects the paging data through shown, keyed by id, until a non-empty page arrives, and
     * returns the items seen at that point.
     */
    private fun listed(viewModel: NotificationListViewModel): List<Notification> =
        shown(viewModel.notificationPagingData, { it.id }) { it.isNotEmpty() }

    @Test
    fun theListLoadsFromTheBackendAndMarkingOneReadLowersTheCounter() {
        val list = getKoin().get<NotificationListViewModel>()
        val counter = getKoin().get<GlobalNotificationCounterViewModel>()
        val shown = listed(list)
        // A fresh channel on the backend holds these three notifications, and the first is unread.
        assertEquals(listOf("New shipping rates", "Payout sent", "Tips for your shop"), shown.map { it.title })
        assertEquals(ReadStatus.Unread, shown[0].status)

        counter.getCounter()
        settle { !counter.state.isLoading }
        // All three notifications start unread.
        assertEquals(3, counter.state.counter)

        list.markRead(shown[0].id)
        settle { list.markReadLiveData.value != null }
        counter.getCounter()
        settle { !counter.state.isLoading }
        // The count drops from 3 to 2 only on this fresh fetch, and the reloaded list then shows
        // the marked notification as Read.
        assertEquals(2, counter.state.counter)
        assertEquals(ReadStatus.Read, listed(list).first { it.id == shown[0].id }.status)

        // markCounterRead clears the shown counter, and the settle waits for 0. The fetch after it
        // confirms that the backend also reports 0.
        counter.markCounterRead()
        settle { counter.state.counter == 0 }
        counter.getCounter()
        settle { !counter.state.isLoading }
        assertEquals(0, counter.state.counter)
    }

    @Test
    fun readAllReadsEveryNotificationAndFailuresComeBackAsErrors() {
        val list = getKoin().get<NotificationListViewModel>()
        val counter = getKoin().get<GlobalNotificationCounterViewModel>()
        listed(list)
        list.markReadAll()
        settle { list.markReadAllLiveData.value != null }
        assertEquals(Result.Success(Unit), list.markReadAllLiveData.value)
        // After readAll every status is Read, so the set of statuses has exactly one member.
        assertEquals(setOf(ReadStatus.Read), listed(list).map { it.status }.toSet())
        counter.getCounter()
        settle { !counter.state.isLoading }
        assertEquals(0, counter.state.counter)

        // The backend knows no such notification.
        list.markRead("no-such-notification")
        settle { list.markReadLiveData.value != null }
        assertTrue(list.markReadLiveData.value is Result.Error)

        // With no active channel the counter asks nothing and shows the error.
        TestSession.channel = null
        counter.getCounter()
        settle { !counter.state.isLoading }
        assertTrue(counter.state.isError)
    }

    @Test
    fun markingAClearedCounterReadLeavesItNotLoading() {
        val counter = getKoin().get<GlobalNotificationCounterViewModel>()
        counter.getCounter()
        settle { !counter.state.isLoading }
        // dismissCounter and then markCounterRead are called on a counter that has already loaded.
        // No settle follows, so isLoading must be false as soon as the calls return.
        counter.dismissCounter()
        counter.markCounterRead()
        assertFalse(counter.state.isLoading)
    }
}
