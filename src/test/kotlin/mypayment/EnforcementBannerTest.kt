/*
 * Turns the enforcement announcement toggle on through the local backend's HTTP admin endpoint. It
 * then reads the banner use case from Koin twice, before and after writing a dismissal time for
 * the shop into the global data store.
 */
package mypayment

import androidx.datastore.preferences.core.edit
import app.persistence.GlobalPersistentDataStore
import app.persistence.writeDuration
import backend.Backend
import com.linecorp.renvizo.core.model.account.ChannelId
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mypayment2.PolicyPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import shopstatus.MyPaymentEnforcementBannerUseCase

/** An unverified (inactive) shop gets the announcement banner while the toggles announce enforcement, until it is dismissed for the day. */
@RunWith(RobolectricTestRunner::class)
class EnforcementBannerTest {
    @Test
    fun theAnnouncementShowsForAnInactiveShopUntilDismissedToday() = runBlocking {
        ProductSession.start("1000001")
        // Drops stored toggles so only the PUT below decides what is enabled.
        Backend.store.remove("unleash_toggles")
        val connection = URL("http://127.0.0.1:${Backend.PORT}/unleash/admin/features/order-management.newpayment.enforcement.announcement")
            .openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"enabled":true}""".toByteArray()) }
        // The toggle must be stored, which a 200 confirms, before the banner is read.
        assertEquals(200, connection.responseCode)
        val koin = getKoin()
        val banner = koin.get<MyPaymentEnforcementBannerUseCase>()

        // first() takes the flow's current phase; Announcement is expected for this inactive shop.
        assertEquals(PolicyPhase.Announcement, banner.getBannerVisibility(ChannelId("1000001")).first())
        koin.get<GlobalPersistentDataStore>().edit {
            // Stores the current instant under the shop's own preference key, which counts as
            // today's dismissal.
            it.writeDuration(MyPaymentEnforcementBannerUseCase.getPreferenceKey("1000001"), org.threeten.bp.Instant.now())
        }
        // After the dismissal the same flow yields null, so no banner is shown.
        assertNull(banner.getBannerVisibility(ChannelId("1000001")).first())
    }
}
