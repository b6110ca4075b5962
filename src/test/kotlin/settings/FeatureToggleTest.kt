/*
 * Sets toggles through the local backend's toggle admin endpoint, then reads them through the
 * FeatureToggleSource from Koin. The first test checks enabled flags, the caller's default for
 * toggles that are off or unknown, and a variant with a JSON payload. The second test checks that
 * a new channel id fetches the toggles again, while repeating the same id keeps what was fetched.
 * Setup clears unleash_toggles, so each test begins with no toggles set.
 */
package settings

import backend.Backend
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import toggle.unleash.FeatureToggleSource

@RunWith(RobolectricTestRunner::class)
class FeatureToggleTest {
    @Before
    fun start() {
        Backend.start()
        Backend.store.remove("unleash_toggles")
    }

    /**
     * Each toggle is set by a PUT of the raw JSON body, and any response other than 200 fails at
     * once, before anything reads the toggle.
     */
    private fun setToggle(name: String, body: String) {
        val connection = URL("http://127.0.0.1:${Backend.PORT}/unleash/admin/features/$name").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun featureTogglesFollowTheToggleService() {
        setToggle("order-management.coupon.android", """{"enabled":true}""")
        // The payload's value is JSON written inside a string, so it comes back as that text and
        // not as a parsed object.
        setToggle(
            "line-oms-frontend.thai-post-transition",
            """{"enabled":true,"variant":{"name":"cutoff","enabled":true,"payload":{"type":"json","value":"{\"endAtDev\":1,\"endAtProd\":2}"}}}""",
        )
        setToggle("order-management.stock-manager.android", """{"enabled":false}""")
        val toggles = get<FeatureToggleSource>(FeatureToggleSource::class.java)

        assertTrue(toggles.enabledStatusOf(ToggleableFeature.Coupon))
        // Off at the service, or unknown to it: the caller's default.
        assertFalse(toggles.enabledStatusOf(ToggleableFeature.InventoryManager, defaultValue = false))
        // LiveCommerce is never set, so it reads false with defaultValue false and true with the
        // argument left out; enabledStatusOf's own default is therefore true.
        assertFalse(toggles.enabledStatusOf(ToggleableFeature.LiveCommerce, defaultValue = false))
        assertTrue(toggles.enabledStatusOf(ToggleableFeature.LiveCommerce))
        val variant = toggles.getVariant(ToggleableFeature.ThaiPostTransition)
        assertEquals("cutoff", variant.name)
        assertEquals("""{"endAtDev":1,"endAtProd":2}""", variant.payload?.value)
    }

    @Test
    fun aChannelChangeFetchesTheTogglesAgainAndTheSameChannelIsKept() = runBlocking {
        val toggles = get<FeatureToggleSource>(FeatureToggleSource::class.java)
        // Before any channel id is given, Coupon reads false; the toggle is only turned on after
        // this first read.
        assertFalse(toggles.enabledStatusOf(ToggleableFeature.Coupon, defaultValue = false))
        setToggle("order-management.coupon.android", """{"enabled":true}""")

        // A new channel id makes the source fetch again, so the toggle turned on just above now
        // reads true.
        assertTrue(toggles.updateChannelId("channel-1"))
        assertTrue(toggles.enabledStatusOf(ToggleableFeature.Coupon, defaultValue = false))
        // Turning Coupon off at the service after that fetch lets the next call show whether
        // another fetch happens.
        setToggle("order-management.coupon.android", """{"enabled":false}""")
        // The same channel: no new fetch.
        assertTrue(toggles.updateChannelId("channel-1"))
        assertTrue(toggles.enabledStatusOf(ToggleableFeature.Coupon, defaultValue = false))
    }
}
