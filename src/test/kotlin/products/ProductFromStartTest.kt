package products

import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.product.presentation.ProductFragment
import host.fragments
import host.openFromHome
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * Products from the launcher: the home page opens the product screen (its toggle on), which lists the shop's products
 * under its title, filter bar and count: newest first, as many rows as the screen holds.
 */
@RunWith(RobolectricTestRunner::class)
class ProductFromStartTest {
    @Test
    fun theHomeOpensTheProductListing() = with(StartRun()) {
        val main = openFromHome("order-management.product-manager.android", "product")
        settle { "Canvas tote bag" in visibleTexts(main.window.decorView) }
        assertTrue(fragments(main).any { it is ProductFragment })
        val listed = visibleTexts(main.window.decorView)
        val expected = listOf(main.getString(R.string.product_text_app_bar_title), "4 products found", "Linen apron", "Ceramic mug", "Canvas tote bag")
        assertTrue(listed.toString(), listed.containsAll(expected))
    }
}
