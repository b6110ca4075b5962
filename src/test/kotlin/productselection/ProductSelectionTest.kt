package productselection

import android.app.Activity
import android.os.Looper
import com.linecorp.renvizo.R
import host.settle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The coupon's product limit from the launcher: the home page's coupon limits, their product category, the preview's
 * add: the shop's products are listed from the backend, a tap selects one and a second tap deselects it, and the
 * products picked go back into the page.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSelectionTest {
    @Test
    fun theProductsPickedFromTheShopsListGoBackIntoTheHomePage() {
        val run = StartRun()
        val main = run.launch(null)
        run.walk(main, null)
        // The page asks for the coupon's product limit (none picked yet).
        val (started, limits) = run.openCouponLimits(main, """{"products":[]}""")
        val screen = limits.window.decorView
        run.click(screen, limits.getString(resources.StringResources.productTitle))
        run.click(screen, limits.getString(R.string.product_selection_add))
        settle { run.visibleTexts(screen).containsAll(listOf("Cotton T-shirt", "Ceramic mug")) }
        run.click(screen, "Cotton T-shirt")
        repeat(2) { run.click(screen, "Ceramic mug") }

        // Back from the selection to the preview, to the limits, and out of them with the result.
        repeat(3) { limits.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertEquals(Activity.RESULT_OK, shadowOf(limits).resultCode)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(limits).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val page = shadowOf(run.home(main)!!.requireView().findViewById<android.webkit.WebView>(R.id.webview)).lastEvaluatedJavascript
        assertTrue(page, "Cotton T-shirt" in page)
        assertFalse(page, "Ceramic mug" in page)
    }
}
