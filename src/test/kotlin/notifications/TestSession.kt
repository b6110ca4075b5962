/*
 * Gives the notification tests a fixed signed-in session through a Koin module. Auth calls answer
 * a fixed token and report signed in. Channel lookups read the mutable channel field each time
 * they are called. online() separately marks Robolectric's active network as having internet. The
 * module getter must be loaded into Koin for the app to see this session; online() only touches
 * the shadow connectivity state, so it can be called before or after.
 */
package notifications

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthService
import app.repository.ChannelPreferences
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLogoutV2Request
import com.linecorp.renvizo.auth.domain.model.SDKLoginDomainModel
import java.lang.reflect.Proxy
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A signed-in session and its active channel, for the notification tests. */
object TestSession {
    /**
     * The proxy's handler reads this on every call, so a test can change it, or set it to null for
     * no channel, and later getRefreshToken or getUserId calls answer the new value.
     */
    var channel: String? = "channel-1"

    /**
     * Answers "token" for both the access and refresh token calls and reports signed in. The
     * session, save and logout calls do nothing, while login throws, so any path that reaches
     * login fails the test.
     */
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

    /** getRefreshToken() is the active channel's id in this app. */
    private val preferences get() =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPreferences::class.java)) { _, method, _ ->
            if (method.name == "getRefreshToken" || method.name == "getUserId") channel else null
        } as ChannelPreferences

    /** The device is online (the app's client checks before each request). */
    fun online() {
        // Changes only the shadow state of the application's ConnectivityManager; no real network
        // is touched.
        val connectivity = ApplicationProvider.getApplicationContext<Application>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Both INTERNET and VALIDATED are added, so a check that asks for a validated internet
        // connection sees the device as online, not just connected.
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        // The capabilities are attached to whatever network the shadow reports as active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * This is a getter, so each read builds a new module. The AuthService single always hands back
     * the same session object, while the preferences single builds its proxy once, when Koin first
     * resolves it.
     */
    val module get() = module {
        single<AuthService> { session }
        single { preferences }
    }
}
