package notifications

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.di8.AppModules
import app.globalnotification.GlobalNotificationCounterViewModel
import app.notification.di.globalNotificationModule
import backend.Backend
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.linecorp.renvizo.core.common.result.Result
import notification.model.Notification2
import notification.model.ReadStatus
import notificationlist.NotificationListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlobalNotificationTest {
    private val channel = "notif-channel-${System.nanoTime()}"

    @Before
    fun setUp() {
        Backend.start()
        TestSession.online()
        TestSession.channel = channel
        loadKoinModules(listOf(AppModules.module, globalNotificationModule, TestSession.module))
    }

    @After
    fun tearDown() = stopKoin()

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun listed(viewModel: NotificationListViewModel): List<Notification2> {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<Notification2>() {
                override fun areItemsTheSame(old: Notification2, new: Notification2) = old.id == new.id
                override fun areContentsTheSame(old: Notification2, new: Notification2) = old == new
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
        )
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.notificationPagingData.collectLatest { differ.submitData(it) } }
        settle { differ.itemCount > 0 }
        return differ.snapshot().items.also { scope.cancel() }
    }

    @Test
    fun theListLoadsFromTheBackendAndMarkingOneReadLowersTheCounter() {
        val list = getKoin().get<NotificationListViewModel>()
        val counter = getKoin().get<GlobalNotificationCounterViewModel>()
        val shown = listed(list)
        assertEquals(listOf("New shipping rates", "Payout sent", "Tips for your shop"), shown.map { it.title })
        assertEquals(ReadStatus.Unread, shown[0].status)

        counter.getCounter()
        settle { !counter.state.isLoading }
        assertEquals(3, counter.state.counter)

        list.markRead(shown[0].id)
        settle { list.markReadLiveData.value != null }
        counter.getCounter()
        settle { !counter.state.isLoading }
        assertEquals(2, counter.state.counter)
        assertEquals(ReadStatus.Read, listed(list).first { it.id == shown[0].id }.status)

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
}
