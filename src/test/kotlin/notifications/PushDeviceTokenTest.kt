/*
 * Calls DeviceTokenRepository, built from the app's Koin modules, against the local backend. It
 * checks the backend's token list for a channel after a register and after a deregister. It also
 * checks that a blank token comes back as a Result.Error, while a blank channel throws
 * IllegalArgumentException. Koin is stopped after the test.
 */
package notifications

import app.di8.AppModules
import app.notification.di.globalNotificationModule
import app.repository.DeviceTokenRepository
import backend.Backend
import backend.NotificationRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushDeviceTokenTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A channel with no entry, or with an entry that is not an array, reads as an empty list.
     */
    private fun tokens(channel: String) =
        (NotificationRoutes.deviceTokens[channel] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }

    @Test
    fun aTokenIsRegisteredWithTheBackendAndDeregistered() {
        TestSession.online()
        Backend.start()
        loadKoinModules(listOf(AppModules.module, globalNotificationModule, TestSession.module))
        val repository = getKoin().get<DeviceTokenRepository>()
        // A new channel name on every run means the channel's token list starts empty.
        val channel = "push-${System.nanoTime()}"

        assertEquals(Result.Success(Unit), runBlocking { repository.updateDeviceToken(channel, "token-1", DeviceTokenAction.Register) })
        assertEquals(listOf("token-1"), tokens(channel))
        // Deregistering the same token removes it, which leaves the channel's list empty.
        runBlocking { repository.updateDeviceToken(channel, "token-1", DeviceTokenAction.Deregister) }
        assertEquals(emptyList<String>(), tokens(channel))

        // The backend refuses a blank token: the failure comes back as an error, not thrown.
        assertTrue(runBlocking { repository.updateDeviceToken(channel, " ", DeviceTokenAction.Register) } is Result.Error)
        // A blank channel is refused before any call.
        assertTrue(runCatching { runBlocking { repository.updateDeviceToken(" ", "token-1", DeviceTokenAction.Register) } }
            .exceptionOrNull() is IllegalArgumentException)
    }
}
