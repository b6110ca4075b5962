package app.network

import account.api.AccountApi
import app.auth3.AuthService
import backend.StartRoutes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** The app's API services (app.network.di's Retrofit) for the user signed in from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SignedInApiTest {
    @Test
    fun aSignedInCallCarriesTheSessionsTokenAndOneWhoseSessionEndedIsRefreshedAndAnswered() {
        val run = StartRun()
        run.walk(run.launch(null), null)
        val auth = GlobalContext.get().get<AuthService>()
        val api = GlobalContext.get().get<AccountApi>()
        val signedIn = auth.getAccessToken2()
        fun channels() = runBlocking { api.getAccounts("renvizo") }.data.map { it.channelId.value }

        // The backend lists the accounts only for an open session's token: the sign-in's, unchanged.
        assertEquals(listOf(StartRoutes.TEST_CHANNEL), channels())
        assertEquals(signedIn, auth.getAccessToken2())

        // The session ends at the backend: the refused call gets a new token and is answered with it.
        StartRoutes.endSessions()
        assertEquals(listOf(StartRoutes.TEST_CHANNEL), channels())
        assertNotEquals(signedIn, auth.getAccessToken2())
    }
}
