package start

import android.app.Activity
import android.content.Intent
import app.auth2.AuthException
import app.auth3.AuthService
import app.di8.Result
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.Backend
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import host.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The login job: LINE Login hands back a token, the app's auth service opens and renews its session at the backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        // Backend.start registers the routes and opens the server only on its first call, and
        // returns the running backend after that.
        Backend.start()
    }

    @Test
    fun lineLoginOpensAndRenewsTheAppSession() = runBlocking {
        val auth = GlobalContext.get().get<AuthService>()
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        val login = SDKLoginUseCase(auth).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString))
        // A failed login is not a Result.Success, so this cast throws and fails the test there.
        val session = (login as Result.Success).data.accessToken
        assertTrue(session in Backend.store.getValue("sessions"))

        val renewed = auth.refreshToken()
        assertNotEquals(session, renewed)
        assertEquals(renewed, auth.getAccessToken2())

        // Logged out of LINE: nothing is sent and the stored session stays.
        GlobalContext.get().get<LineApiClient>().logout()
        // runCatching keeps the failure from ending the test, so the next line can check the token
        // still stored.
        assertTrue(runCatching { auth.refreshToken() }.exceptionOrNull() is AuthException)
        assertEquals(renewed, auth.getAccessToken2())
    }
}
