/*
 * Covers agency consent from the app's start and directly on AgencyConsentRepository. Here the
 * repository is built on its own Retrofit client against the local backend and an
 * EncryptedPreferenceStore. The repository tests rest on its ttl: a kept answer is used until it
 * expires, so a repository with ttl 0 reports the backend's current answer. The last test drives
 * AcceptConsentViewModel with a Session that supplies only a channel id.
 */
package settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di9.EncryptedPreferenceStore
import app.remote.ConsentApi
import backend.Backend
import host.AndroidKeyStoreStandIn
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.os.Looper
import app.repository.ChannelPreferences
import app.analytics.AppsFlyerHelper
import com.linecorp.renvizo.R
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import start.StartRun
import consent.data.AgencyConsentRepository
import consent.ui.AcceptConsentViewModel
import consent.usecase.AcceptConsentUseCase
import consent.usecase.CheckAcceptConsentUseCase
import org.robolectric.Shadows.shadowOf
import result.UiResult
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The agency consent: the sign-in tells the backend that the seller consents to the agency, whose customer id AppsFlyer then reports. */
@RunWith(RobolectricTestRunner::class)
class AgencyConsentTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This Retrofit client is the test's own: it targets the local backend's port and uses Moshi
     * with the Kotlin reflection adapter, so these repositories reach the backend without the
     * app's Koin graph.
     */
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${Backend.PORT}/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(ConsentApi::class.java)

    /**
     * The order matters: the key store is installed before any encrypted store is created, the
     * backend is started, and channel_preferences is cleared so that consent left by an earlier
     * test cannot answer the first check.
     */
    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        Backend.start()
        Backend.store.remove("channel_preferences")
    }

    @Test
    fun theSignInFromTheStartTellsTheAgencyConsent() {
        val run = StartRun()
        // walk takes the launch through sign-in; the agency consent is then read from the backend
        // under the key that R.string.appsflyer_dev_key holds.
        run.walk(run.launch(null), null)
        val agency = application.getString(R.string.appsflyer_dev_key)
        val consent = Backend.store.getValue("agency_consents").getValue(agency).jsonObject
        assertTrue(consent.toString(), consent.getValue("consented").jsonPrimitive.content.toBoolean())
        // The customer id the backend kept has to equal the id that AppsFlyerHelper reports for
        // this app user.
        assertEquals(consent.getValue("customerId").jsonPrimitive.content, AppsFlyerHelper.getAppUserId())
    }

    /**
     * Each call builds a new repository on the same ConsentSharedPref file, so repositories with
     * different ttl values share whatever answer was kept there.
     */
    private fun repository(ttl: Long) = AgencyConsentRepository(api, EncryptedPreferenceStore(application, "ConsentSharedPref"), ttl)

    @Test
    fun agencyConsentIsAskedAcceptedAndKept() = runBlocking {
        val repository = repository(ttl = 3_600_000)
        // Nothing is kept and the backend has no entry yet, so the first check is false;
        // acceptConsent then records the consent, which the later checks read.
        assertFalse(repository.checkAcceptConsent("channel-1"))
        assertTrue(repository.acceptConsent("channel-1"))
        // Withdrawn at the backend: the answer kept here still holds until it expires.
        Backend.store.getValue("channel_preferences")["channel-1"] = buildJsonObject { put("consented", false) }
        assertTrue(repository.checkAcceptConsent("channel-1"))
        // A repository with ttl 0 on the same preference file does not use the kept answer, so it
        // sees the withdrawal written at the backend.
        assertFalse(repository(ttl = 0).checkAcceptConsent("channel-1"))

        // notifyAdminAcceptsConsent returns the consent with a customer id, and reading the user
        // preference for the same key must give that id back.
        val agency = repository.notifyAdminAcceptsConsent("agency-key")
        assertTrue(agency.consented)
        assertEquals(agency.customerId, repository.getUserPreferenceData("agency-key").customerId)
    }

    /** The session, holding only the channel id that the consent use cases read. */
    private class Session(private val channelId: String?) : ChannelPreferences {
        override fun getRefreshToken() = channelId
        override suspend fun getChannelId() = TODO()
        override suspend fun updateChannel(channelId: String) = TODO()
        override fun setSelectedChannel(channelId: String) = TODO()
        override fun clear() = TODO()
        override fun clearSession() = TODO()
        override fun getAccessToken() = TODO()
        override fun setAccessToken(token: String?) = TODO()
        override fun getTokenFlow() = TODO()
        override fun setRefreshToken(token: String?) = TODO()
        override fun getExpiresAt() = TODO()
        override fun setExpiresAt(token: Long) = TODO()
    }

    /**
     * Builds a fresh repository and view model on each call, accepts, and returns acceptState once
     * it leaves Loading or after five seconds, whichever comes first.
     */
    private fun acceptFor(channelId: String?): UiResult<Boolean>? {
        val repository = repository(ttl = 3_600_000)
        val viewModel = AcceptConsentViewModel(
            CheckAcceptConsentUseCase(repository, Session(channelId)),
            AcceptConsentUseCase(repository, Session(channelId)),
        )
        viewModel.accept()
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.acceptState.value == UiResult.Loading && System.currentTimeMillis() < end) {
            // Idling the main looper runs work posted to it, so the view model's state can move
            // on; the short sleep leaves time for work off the main thread between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.acceptState.value
    }

    @Test
    fun theConsentPromptAcceptsForTheSignedInChannelOnly() {
        assertEquals(UiResult.Success(true), acceptFor("channel-2"))
        // With ttl 0 the check asks the backend, so this shows that the accept for channel-2
        // reached the backend, not just the local store.
        assertTrue(runBlocking { repository(ttl = 0).checkAcceptConsent("channel-2") })
        // No channel signed in: the prompt shows the failure and nothing is sent.
        assertTrue(acceptFor(null) is UiResult.Error)
    }
}
