package notifications

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthService
import app.di8.AppModules
import app.globalnotification.GlobalNotificationCounterViewModel
import app.notification.di.globalNotificationModule
import app.repository.ChannelPreferences
import backend.Backend
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLogoutV2Request
import com.linecorp.renvizo.auth.domain.model.SDKLoginDomainModel
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notification.model.Notification2
import notification.model.ReadStatus
import notificationlist.NotificationListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class GlobalNotificationTest {
    private val channel = "notif-channel-${System.nanoTime()}"

    /** The signed-in session and the active channel. */
    private val session = object : AuthService {
        override fun getAccessToken2() = "token"
        override suspend fun refreshToken() = "token"
        override fun isLoggedIn() = true
        override fun saveUserId(userId: String) = Unit
        override fun clearSession() = Unit
        override fun refreshSession() = Unit
        override suspend fun fetchUserId() = ""
        override suspend fun login(req: SDKLoginRequest): SDKLoginDomainModel = throw UnsupportedOperationException()
        override suspend fun logout(req: SDKLogoutV2Request) = Unit
    }
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPreferences::class.java)) { _, _, _ -> channel } as ChannelPreferences

    @Before
    fun setUp() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        loadKoinModules(listOf(AppModules.module, globalNotificationModule, module {
            single<AuthService> { session }
            single { preferences }
        }))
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
}
