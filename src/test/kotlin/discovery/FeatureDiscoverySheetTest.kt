package discovery

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.di8.Result
import app.webview.WebViewBridge
import backend.AnnouncementRoutes
import backend.StartRoutes
import com.linecorp.renvizo.welnelin.data.remote.model.WelneLinApiModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature.DisplayContext
import com.squareup.moshi.Moshi
import host.settle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun
import usecase.GetDiscoverableFeatureUseCase
import valdavia.WelneLinBottomSheet
import velsavex.WelneLinStore

/**
 * The feature-discovery job from the start: the home page's bridge call shows a feature that the remote config
 * delivered in its sheet over the home; once dismissed at home it stays away there, and still shows on its feature.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureDiscoverySheetTest {
    private val name = "thai_post_api_shipping"
    private val feature = """{"discovery_features": [{"feature_name": "$name", "discovery_priority": 2,
        "step_en": [{"title": "Ship with Thai Post", "description": "Book pick-ups from your orders.", "image_url": "http://127.0.0.1:18080/static/announcement.png"}],
        "step_th": [{"title": "ส่งกับไปรษณีย์ไทย", "description": "จองรับพัสดุจากคำสั่งซื้อ", "image_url": "http://127.0.0.1:18080/static/announcement.png"}],
        "cta": {"label_th": "ลองเลย", "label_en": "Set it up"}, "target": {"type": "deeplink", "link": "sellerapp-fragment://my-shop/shipping"}}]}"""

    private val run = StartRun()
    private lateinit var main: FragmentActivity
    private val sheet = { main.supportFragmentManager.findFragmentByTag(name) as? WelneLinBottomSheet }

    /** Signs in to the home with [json] as what the remote config delivered; answers the home page's bridge. */
    private fun home(json: String): WebViewBridge {
        main = run.launch(null) as FragmentActivity
        // A shop that the backend has no news for: no announcement dialog waits over the home.
        AnnouncementRoutes.announcements[StartRoutes.TEST_CHANNEL] = JsonArray(emptyList())
        run.walk(main, null)
        val koin = getKoin()
        // What the remote config's "feature_discovery" value holds, as the repository keeps it.
        runBlocking { koin.get<WelneLinStore>().upsertDiscoverableFeatureList(koin.get<Moshi>().adapter(WelneLinApiModel::class.java).fromJson(json)!!.discoveryFeatures) }
        val webView = run.home(main)!!.requireView().findViewById<WebView>(com.linecorp.renvizo.R.id.webview)
        return shadowOf(webView).getJavascriptInterface("renvizo") as WebViewBridge
    }

    /** A sheet left open would keep the next case's screens from recomposing. */
    @After
    fun closeTheSheet() {
        sheet()?.dismissNow()
        settle { sheet() == null }
    }

    @Test
    fun theHomePagesCallShowsADeliveredFeatureWhichOnceDismissedAtHomeStaysAwayThere() {
        val bridge = home(feature)
        val store = getKoin().get<WelneLinStore>()

        bridge.openWelneLinModalAtHome(name)
        settle { sheet()?.dialog?.isShowing == true && "Ship with Thai Post" in run.visibleTexts(sheet()!!.requireDialog().window!!.decorView) }
        assertTrue(run.visibleTexts(sheet()!!.requireDialog().window!!.decorView).containsAll(listOf("Ship with Thai Post", "Set it up")))

        // A back press counts as seen at home: the dismissal is kept, and home no longer offers the feature.
        sheet()!!.requireDialog().cancel()
        val dismissed = { runBlocking { store.getDiscoverableFeature(name) }?.timeDismissed != null }
        settle { dismissed() && sheet() == null }
        assertTrue(dismissed())
        val useCase = getKoin().get<GetDiscoverableFeatureUseCase>()
        assertFalse(runBlocking { useCase.execute(listOf(name), DisplayContext.HOME) } is Result.Success)

        // On its own feature's page it still introduces itself.
        bridge.openWelneLinModalOnFeature(name)
        settle { sheet()?.dialog?.isShowing == true }
        assertTrue(sheet()?.dialog?.isShowing == true)
    }

    @Test
    fun theMainButtonTurnsToTheNextPageWhileOneIsLeft() {
        // Each language's steps get a second page.
        home(feature.replace("png\"}],", "png\"}, {\"title\": \"Print the labels\", \"description\": \"-\", \"image_url\": \"\"}],"))
            .openWelneLinModalOnFeature(name)
        val texts = { sheet()?.dialog?.window?.decorView?.let(run::visibleTexts).orEmpty() }
        settle { "Ship with Thai Post" in texts() }
        run.click(sheet()!!.requireDialog().window!!.decorView, "Set it up")
        settle { "Print the labels" in texts() }
        assertTrue(texts().toString(), "Print the labels" in texts() && sheet()?.dialog?.isShowing == true)
    }
}
