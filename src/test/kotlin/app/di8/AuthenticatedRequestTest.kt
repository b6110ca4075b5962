/*
 * Runs the app's Koin-built Retrofit against Backend with a fake session to check how requests are
 * authorized. goOnline and Session are shared helpers: the first gives the device a validated
 * network, and the second is an AuthService whose token the client reads and whose refresh swaps
 * in a fixed new token while counting calls. The backend route records every Authorization header
 * and accepts only "Bearer fresh", so each test's header list and refresh count show the retry
 * after a 401.
 */
package app.di8

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthService
import backend.Backend
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLogoutV2Request
import com.linecorp.renvizo.auth.domain.model.SDKLoginDomainModel
import com.linecorp.renvizo.core.common.network.exceptions.UnauthenticatedException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/** The device is online, on a validated network. */
internal fun goOnline() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Both INTERNET and VALIDATED are set, attached to the network that the connectivity manager
    // reports as active.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** The signed-in session: its token, and a refresh that the server accepts or not. */
internal class Session(var token: String?, private val refreshed: String) : AuthService {
    /**
     * Number of refreshToken calls; each test asserts exactly one.
     */
    var refreshes = 0
    override fun getAccessToken2() = token
    /**
     * Replaces the token so the retried request carries the new one, e.g. "stale" becomes "fresh".
     */
    override suspend fun refreshToken(): String {
        refreshes++
        token = refreshed
        return refreshed
    }
    override fun isLoggedIn() = token != null
    override fun saveUserId(userId: String) { token = userId }
    override fun clearSession() { token = null }
    override fun refreshSession() = Unit
    override suspend fun fetchUserId() = ""
    override suspend fun login(req: SDKLoginRequest): SDKLoginDomainModel = throw UnsupportedOperationException()
    override suspend fun logout(req: SDKLogoutV2Request) = Unit
}


@RunWith(RobolectricTestRunner::class)
class AuthenticatedRequestTest {
    interface Probe {
        @GET("core-test/{user}/whoami")
        suspend fun whoami(@Path("user") user: String): String
    }

    companion object {
        /** The Authorization header of each request that the backend received. */
        private val authorizations = CopyOnWriteArrayList<String>()

        /**
         * The companion's init runs when the class is first initialized, so the route is
         * registered and the backend started once for all cases.
         */
        init {
            // The backend accepts only the token "fresh".
            Backend.route("GET", "/core-test/{user}/whoami") { request ->
                val authorization = request.headers["Authorization"].orEmpty()
                authorizations += authorization
                // A 200 echoes the path's user as plain text; any other header gets a 401 with an
                // empty JSON body.
                if (authorization == "Bearer fresh") Backend.Response(200, request.params["user"]!!, "text/plain")
                else Backend.Response(401, "{}")
            }
            Backend.start()
        }
    }

    @Before
    fun setUp() {
        // Clearing per test keeps the shared list to this case's requests only.
        authorizations.clear()
        goOnline()
    }

    /** The app's Retrofit, as the Application's Koin builds it, for a user signed in as [session]. */
    private fun probeWith(session: Session): Probe {
        // Koin's AuthService is replaced with this session before the Retrofit is fetched, so the
        // client reads its token from this session.
        loadKoinModules(module { single<AuthService> { session } })
        return getKoin().get<Retrofit>(named("renviZo")).create(Probe::class.java)
    }

    @Test
    fun requestCarriesTheTokenAndIsRefreshedOnceOn401() {
        val session = Session(token = "stale", refreshed = "fresh")
        // Trace: the first call sends "Bearer stale" and gets a 401, the session refreshes to
        // "fresh", and the retry is answered with "u1".
        val answer = runBlocking { probeWith(session).whoami("u1") }
        assertEquals("u1", answer)
        assertEquals(listOf("Bearer stale", "Bearer fresh"), authorizations)
        assertEquals(1, session.refreshes)
    }

    @Test
    fun aRefreshedTokenThatIsStillRefusedEndsInUnauthenticated() {
        val session = Session(token = "stale", refreshed = "also-stale")
        // Both headers are refused, yet only one refresh is made; the second 401 surfaces as
        // UnauthenticatedException, which runCatching captures.
        val failure = runCatching { runBlocking { probeWith(session).whoami("u1") } }.exceptionOrNull()
        assertEquals(UnauthenticatedException::class.java, failure?.javaClass)
        assertEquals(listOf("Bearer stale", "Bearer also-stale"), authorizations)
        assertEquals(1, session.refreshes)
    }
}
