/*
 * Checks the pre-order wizard end to end against the backend. The listing view model comes from
 * Koin, and its productCache is filled with two backend products; these are the products the final
 * assertion expects to become pre-ordered. A bare activity hosts a NavHost that nests the wizard,
 * and the test navigates to the pre-order option route. It types a period into the only text field
 * and presses Apply. With 45, no second window appears and nothing is saved. With 14, a
 * confirmation window opens, and its Change saves; the cache then empties and the backend lists
 * both products.
 */
package products

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.route2.ProductRoute2
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.network.model.product.toProduct
import com.linecorp.renvizo.core.model.account.ChannelId
import android.os.Looper
import host.layOutScreens
import host.settle
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preorder.effect.includePreorderWizard
import product.listing.ProductListingViewModel
import settings.OnScreen

/**
 * The listing's pre-order wizard (includePreorderWizard) nested, as the listing's graph nests it, under the picked
 * products' graph; the listing itself is reached only through the product screen.
 */
@RunWith(RobolectricTestRunner::class)
class PreorderWizardTest {
    @Before fun setUp() = ProductSession.start("shop-preorder")
    @After fun tearDown() = stopKoin()

    /**
     * Reads the backend each time it is called, so it reflects saved changes rather than the
     * listing's cache.
     */
    private fun preordered() = runBlocking {
        ProductSession.api.getProducts(ProductSession.channel, null, 1, 20, null, null, null, null, null, arrayOf(PreorderOption.EnabledByPeriod))
            .data.map { it.name }.toSet()
    }

    @Test
    fun aPeriodSetInThePreorderWizardIsSavedForThePickedProducts() {
        val listing = getKoin().get<ProductListingViewModel> { parametersOf(ChannelId(ProductSession.channel)) }
        val shop = runBlocking { ProductSession.api.getProducts(ProductSession.channel, null, 1, 20, null, null, null, null, null, null).data }
        // Only the two named products are cached, keyed by id and converted with a local base Uri.
        shop.filter { it.name in setOf("Cotton T-shirt", "Canvas tote bag") }
            .forEach { listing.productCache[it.id] = it.toProduct(Uri.parse("http://127.0.0.1"), "shop") }
        // A baseline: no product is pre-ordered by period before the wizard runs.
        assertEquals(emptySet<String>(), preordered())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var host: NavHostController? = null
        activity.setContent {
            val nav = rememberNavController().also { host = it }
            NavHost(nav, startDestination = "listing") {
                composable("listing") {}
                navigation(startDestination = "picked", route = ProductRoute2.ProductSelectEditRoute.route) {
                    composable("picked") {}
                    includePreorderWizard(nav, listing)
                }
            }
        }
        // host is assigned during the first composition, so navigation has to wait for it.
        settle { host != null }
        host!!.navigate(ProductRoute2.PreorderRoute.PreorderOptionRoute.route)
        val screen = activity.window.decorView
        // Re-queried on each call, because the node can be replaced when the screen recomposes; it
        // takes the first node that accepts SetText.
        val field = { OnScreen.nodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        settle { field() != null }

        // By period: out of its range (7 to 30 days) the wizard asks for no confirmation and changes nothing.
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("45"))
        OnScreen.press(screen, "Apply")
        // No window is expected to appear, so there is no condition to settle on: the main looper
        // is advanced ten times by 100 ms, with a layout pass after each.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); layOutScreens() }
        // One window means the confirmation dialog never opened.
        assertEquals(1, OnScreen.windows().size)
        assertEquals(emptySet<String>(), preordered())

        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("14"))
        OnScreen.press(screen, "Apply")
        settle { OnScreen.windows().size > 1 }
        // The newest window is the confirmation dialog.
        OnScreen.press(OnScreen.windows().last(), "Change")
        // The cache empties after the save; waiting for that comes before the backend is read.
        settle { listing.productCache.isEmpty() }
        assertEquals(setOf("Cotton T-shirt", "Canvas tote bag"), preordered())
    }
}
