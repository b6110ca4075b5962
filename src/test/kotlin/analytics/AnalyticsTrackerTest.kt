/*
 * Checks two routes through the tracking SDK. In the first, an event given to AnalyticsTracker is
 * queued and later posted to Collector, whose received events the test polls. In the second, an
 * ActivityEvent is serialized on a set-up TrackingServiceContext into JSON that names it an
 * activity. The first case's steps run in order: collector, device id, AnalyticsTracker.start, a
 * foreground activity, then the tracked event.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.tracking.event.ActivityEvent
import collector.Collector
import com.linecorp.trackingservice.android.model.DeviceInfo
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import service.TrackingServiceContext

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    @Test
    fun trackedEventIsQueuedAndReachesTheCollector() {
        Collector.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A device has an id; the SDK derives its device id from it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        AnalyticsTracker.start(app)
        // The app comes to the front: the SDK starts its dispatcher and sender.
        Robolectric.buildActivity(Activity::class.java).setup()

        AnalyticsTracker(channelId = "ch-1").track(AnalyticsEvent.create("myshop-settings", "back", "formType" to "add"))

        // Sending happens off the test thread, so the case polls Collector every 100 ms for up to
        // 20 seconds; a miss leaves received() null and the !! below fails.
        val deadline = System.currentTimeMillis() + 20_000
        fun received() = Collector.events.firstOrNull { it["eventName"]?.jsonPrimitive?.content == "back" }
        while (received() == null && System.currentTimeMillis() < deadline) Thread.sleep(100)
        // Each event parameter is read as a string, so the expected map holds the screen and the
        // tracker's channelId beside the event's own formType.
        val params = received()!!["eventParams"]!!.jsonObject.mapValues { it.value.jsonPrimitive.content }
        assertEquals(mapOf("screen" to "myshop-settings", "channelId" to "ch-1", "formType" to "add"), params)
    }

    @Test
    fun anActivityEventIsBuiltOnTheSessionAndSentAsAnActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TrackingServiceContext.getInstance().setup("client-1", "device-1", "service-1", DeviceInfo(app))

        // An anonymous subclass of ActivityEvent with only its activity field filled.
        val event = object : ActivityEvent() {}.apply { activity = "MainActivity" }

        val json = JSONObject(String(event.serialize()!!))
        assertEquals("A" to "MainActivity", json.getString("type") to json.getString("activity"))
    }
}
