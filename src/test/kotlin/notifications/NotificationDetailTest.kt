package notifications

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.resources2.IdRes
import backend.Backend
import backend.StartRoutes
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.globalnotification.presentation.notificationdetail.NotificationDetailActivity
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The notification detail job from the start: the drawer's notifications list the shop's; a tapped one opens its detail page, the notification's own web page. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailTest {
    @Test
    fun aTappedNotificationOpensItsDetailPage() {
        val run = StartRun()
        val activity = run.launch(null) as FragmentActivity
        run.walk(activity, null)
        activity.findViewById<NavigationView>(IdRes.nav_view).menu.performIdentifierAction(IdRes.nav_notification, 0)
        settle { "New shipping rates" in run.visibleTexts(activity.window.decorView) }
        run.click(activity.window.decorView, "New shipping rates")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, opened.component?.className)
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, opened).setup().get()
        // The page is the notification's own (its mobile URL, on the app's web host).
        val page = { shadowOf(detail.findViewById<WebView>(IdRes.webView)).lastLoadedUrl }
        settle { page() != null }
        assertEquals("http://127.0.0.1:${Backend.PORT}/notice/${StartRoutes.TEST_CHANNEL}-n1", page())
    }
}
