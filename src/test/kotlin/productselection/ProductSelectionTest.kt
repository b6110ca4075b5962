package productselection

import android.app.Activity
import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.product.paging.ProductRepository
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import com.linecorp.renvizo.feature.myshop.product.data.remote.response.GetProductsResponse
import com.linecorp.renvizo.feature.myshop.product.data.remote.response.ProductResponse
import com.linecorp.renvizo.R
import host.settle
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listing.model.ProductField
import listing.model.SortOrder
import myshop.product.remote.ProductService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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

    @Test
    fun aPickerPagedByTenListsEachProductOnce() = runBlocking {
        val rows = (1L..40L).map { ProductResponse(0, "", "", "", null, null, "", null, true, it, "", null, null, "1", null, "1", "1", "", "P$it", "SALE") }
        val service = object : ProductService {
            override suspend fun fetchProducts(channelId: String, page: Int, pageSize: Int?, query: String?, sortBy: ProductField?, sortOrder: SortOrder?) =
                GetProductsResponse(rows.drop((page - 1) * pageSize!!).take(pageSize), "$page", pageSize, (rows.size + pageSize - 1) / pageSize, rows.size)
        }
        val shown = object : PagingDataPresenter<Product>(coroutineContext) { override suspend fun presentPagingDataEvent(event: PagingDataEvent<Product>) = Unit }
        val pager = ProductRepository(service, GlobalContext.get().get()).createPagingSource("c", 10, null, null, null)
        val job = launch { pager.flow.collectLatest(shown::collectFrom) }
        // Scrolling to the last row shown asks for the next page.
        repeat(500) { if (shown.size < rows.size) { delay(20); if (shown.size > 0) shown[shown.size - 1] } }
        job.cancel()
        assertEquals(rows.map { it.id }, shown.snapshot().items.map { it.id })
    }
}
