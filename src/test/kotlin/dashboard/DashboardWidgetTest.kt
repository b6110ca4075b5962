/*
 * Drives DashboardWidget through Robolectric's AppWidgetManager shadow. Widgets are created from
 * the widget layout, and their views are read by id. Before each test, AndroidKeyStoreStandIn is
 * installed, Backend is started and the session goes online. signIn logs in through AuthViewModel
 * and picks the test shop. All reads poll through this file's own await and settle, which idle the
 * main looper between checks. The tests cover what the widget shows signed out and signed in,
 * keeping old counts offline, the update alarm's target, and an update broadcast held open until
 * its fetch ends.
 */
package dashboard

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthService
import app.repository.ChannelPreferences
import auth.AuthViewModel
import auth.LineLoginContract
import backend.Backend
import backend.StartRoutes
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.R
import com.linecorp.renvizo.screenwidget.presentation.dashboard.DashboardWidget
import host.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import notifications.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowNetworkCapabilities
import service.ScreenWidgetService
import java.util.concurrent.TimeUnit

/** The home-screen widget: placed by the launcher, it shows the signed-in seller's shop and its order counts. */
@RunWith(RobolectricTestRunner::class)
class DashboardWidgetTest {
    /**
     * The application context, used to create widgets, send broadcasts and look up strings and
     * system services.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shadow of the app's AppWidgetManager, used to create widgets and to get the view each one
     * currently shows.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * The four order-count views. await waits until all of them are non-empty, so a read after it
     * sees a finished update.
     */
    private val counts = intArrayOf(R.id.tv_waiting_checkout_value, R.id.tv_expiring_invoice_value, R.id.tv_payment_pending_value, R.id.tv_shipment_rts_value)

    @Before
    fun start() {
        // Runs before every test, so each one starts with AndroidKeyStoreStandIn installed,
        // Backend running and the session online.
        AndroidKeyStoreStandIn.install()
        Backend.start()
        TestSession.online()
    }

    @Test
    fun theWidgetShowsTheShopsOrderCounts() = runBlocking {
        // No one signed in yet: the widget asks for it, with no counts.
        val signedOut = widgets.createWidget(DashboardWidget::class.java, R.layout.widget_dashboard)
        // await returns the last-update text once it and the counts are drawn. Signed out, it must
        // be the login-required message.
        assertEquals(app.getString(R.string.widget_login_required), await(signedOut, R.id.tv_last_update, *counts))
        // A signed-out widget shows a dash in place of a count.
        assertEquals("-", text(signedOut, R.id.tv_payment_pending_value))

        signIn()
        // A second widget created after signIn, so its first update runs signed in.
        val shown = widgets.createWidget(DashboardWidget::class.java, R.layout.widget_dashboard)
        val shop = await(shown, R.id.tv_shop_name, *counts)
        // The first argument is the failure message, so if the shop name differs, the last-update
        // text is printed with it.
        assertEquals(text(shown, R.id.tv_last_update), StartRoutes.TEST_SHOP, shop)
        // The expected counts are fetched directly from ScreenWidgetService, for the same shop id
        // that signIn picks.
        val backend = GlobalContext.get().get<ScreenWidgetService>().fetchDashboard("1000001").data
        // Each count is compared as the number's plain string, in the order of counts: waiting
        // checkout, expiring invoice, payment pending and shipment RTS.
        assertEquals(
            listOf(backend.waitingCheckout, backend.expiringInvoice, backend.paymentPending, backend.shipmentRts).map { "$it" },
            counts.map { text(shown, it) },
        )
    }

    @Test
    fun offlineTheWidgetKeepsItsLastCountsAndSaysTheUpdateFailed() {
        signIn()
        val widget = widgets.createWidget(DashboardWidget::class.java, R.layout.widget_dashboard)
        assertEquals(StartRoutes.TEST_SHOP, await(widget, R.id.tv_shop_name, *counts))
        // The payment-pending count from the online update, expected to remain after the failed
        // one.
        val shown = text(widget, R.id.tv_payment_pending_value)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network an empty set of capabilities before the next update runs.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // onUpdate is called on the provider directly rather than through a broadcast.
        widgets.getAppWidgetProviderFor(widget).onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(widget))
        // This settle returns silently if the text never changes, so in that case the assertion
        // below is what fails.
        settle { text(widget, R.id.tv_last_update) == app.getString(R.string.widget_update_failed) }

        assertEquals(app.getString(R.string.widget_update_failed), text(widget, R.id.tv_last_update))
        assertEquals(listOf(StartRoutes.TEST_SHOP, shown), listOf(text(widget, R.id.tv_shop_name), text(widget, R.id.tv_payment_pending_value)))
    }

    @Test
    fun theAutoUpdateAlarmIsSentToTheWidgetItself() {
        // onEnabled is called directly on a new instance. If no alarm is scheduled, the !! on the
        // next alarm throws.
        DashboardWidget().onEnabled(app)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The alarm's PendingIntent must wrap an explicit intent for DashboardWidget.
        assertEquals(ComponentName(app, DashboardWidget::class.java), shadowOf(alarm.operation).savedIntent.component)
    }

    @Test
    fun anUpdateBroadcastIsHeldOpenUntilItsFetchEnds() {
        val widget = widgets.createWidget(DashboardWidget::class.java, R.layout.widget_dashboard)
        // The update as the alarm sends it: the process is kept only while the broadcast is open.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, DashboardWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widget)))
        // Idling the main looper delivers the broadcast to a DashboardWidget receiver instance.
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one registered DashboardWidget receiver.
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<DashboardWidget>().single()
        // wentAsync is true only if the receiver called goAsync.
        assertTrue(shadowOf(receiver).wentAsync())
        // Blocks until the pending result is finished, and fails with a timeout if that takes more
        // than 10 seconds.
        Shadow.extract<ShadowBroadcastPendingResult>(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
    }

    /** Signed in as LINE Login's test user, with the test shop picked, as the login and account list screens do. */
    private fun signIn() {
        val auth = GlobalContext.get().get<AuthViewModel>()
        // Parses a successful login result as the login screen would. The !! checks fail if there
        // is no result or no credential.
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        auth.authenticate(line.lineCredential!!.accessToken.tokenString)
        // The shop is selected only after AuthService reports a login, so selection never runs
        // ahead of authentication.
        settle { GlobalContext.get().get<AuthService>().isLoggedIn() }
        // The same channel id that fetchDashboard is asked for above.
        auth.selectChannel("1000001")
        settle { GlobalContext.get().get<ChannelPreferences>().getRefreshToken() == "1000001" }
    }

    /**
     * Reads the widget's current view tree, so each call sees the latest update applied.
     */
    private fun text(widget: Int, view: Int) = widgets.getViewFor(widget).findViewById<TextView>(view).text.toString()

    /**
     * Inside the class, this private settle hides the package-level one. It idles without moving
     * the looper's clock and gives up silently after 100 rounds, about 5 seconds of sleep.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * The view's text once the widget's update has drawn it and [then] (set after it): the update is fetched and
     * applied off the main thread, one view after another.
     */
    private fun await(widget: Int, view: Int, vararg then: Int): String {
        // The requested view and every view in then must be non-empty at the same check. After 100
        // rounds the text is returned anyway, possibly empty, and the caller's assertion decides.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((intArrayOf(view) + then).all { text(widget, it).isNotEmpty() }) return text(widget, view)
            Thread.sleep(50)
        }
        return text(widget, view)
    }
}
