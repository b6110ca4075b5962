package discovery

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di8.Result2
import app.repository.ChannelPreferences
import com.linecorp.renvizo.welnelin.data.remote.model.WelneLinApiModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature.DisplayContext
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.GetDiscoverableFeatureUseCase
import valdavia.WelneLinBottomSheet
import velsavex.WelneLinStore

/** The feature-discovery job: a feature that the remote config delivered shows in its sheet; once dismissed at home it stays away there. */
@RunWith(RobolectricTestRunner::class)
class FeatureDiscoverySheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val feature = """{"discovery_features": [{"feature_name": "thai_post_api_shipping", "discovery_priority": 2,
        "step_en": [{"title": "Ship with Thai Post", "description": "Book pick-ups from your orders.", "image_url": "http://127.0.0.1:18080/static/announcement.png"}],
        "step_th": [{"title": "ส่งกับไปรษณีย์ไทย", "description": "จองรับพัสดุจากคำสั่งซื้อ", "image_url": "http://127.0.0.1:18080/static/announcement.png"}],
        "cta": {"label_th": "ลองเลย", "label_en": "Set it up"}, "target": {"type": "deeplink", "link": "sellerapp-fragment://my-shop/shipping"}}]}"""

    @Test
    fun aDeliveredFeatureShowsAndOnceDismissedAtHomeStaysAway() {
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPreferences::class.java)) { _, _, _ -> null } as ChannelPreferences
        loadKoinModules(module { single { preferences } })
        // The crash reporter's app, as the Firebase values of the build start it on a device. Its handler of
        // uncaught exceptions hands them on to the one before it, and ends the process when there is none: a
        // device always has one, so the host gets a printing one (the JVM's default behaviour).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val koin = GlobalContext.get()
        val store = koin.get<WelneLinStore>()
        // What the remote config's "feature_discovery" value holds, as the repository keeps it.
        val delivered = koin.get<Moshi>().adapter(WelneLinApiModel::class.java).fromJson(feature)!!
        runBlocking { store.upsertDiscoverableFeatureList(delivered.discoveryFeatures) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val names = listOf("lineman_messenger_shipping", "thai_post_api_shipping")

        val sheet = WelneLinBottomSheet.newInstance()
        runBlocking { sheet.tryShowingIntro(names, DisplayContext.HOME, activity) }
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Ship with Thai Post").assertExists()
        compose.onNodeWithText("Set it up").assertExists()

        sheet.dialog!!.cancel()
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { store.getDiscoverableFeature("thai_post_api_shipping") }?.timeDismissed != null) break
            Thread.sleep(20)
        }
        assertNotNull(runBlocking { store.getDiscoverableFeature("thai_post_api_shipping") }?.timeDismissed)

        val again = WelneLinBottomSheet.newInstance()
        runBlocking { again.tryShowingIntro(names, DisplayContext.HOME, activity) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("thai_post_api_shipping"))
        // Dismissed at home, the feature still introduces itself in its own screen.
        assertTrue(runBlocking { koin.get<GetDiscoverableFeatureUseCase>().execute(names, DisplayContext.FEATURE_SPECIFIC) } is Result2.Success)
    }
}
