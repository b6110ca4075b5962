/*
 * Drives the listing from the home page. It waits for a seeded row, clicks the Hidden chip, and
 * waits for the rows to change before asserting, because the filtered rows arrive asynchronously.
 */
package products

import host.openFromHome
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** Products filtered from the launcher: the listing's Hidden chip leaves the products hidden from the storefront. */
@RunWith(RobolectricTestRunner::class)
class ProductFilterFromStartTest {
    @Test
    fun theHiddenChipListsTheHiddenProducts() = with(StartRun()) {
        val main = openFromHome("order-management.product-manager.android", "product")
        settle { "Linen apron" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, "Hidden")

        // Ceramic mug alone could already show before the filter applies, so the wait also needs
        // Linen apron to be gone.
        settle { visibleTexts(main.window.decorView).let { "Ceramic mug" in it && "Linen apron" !in it } }
        val shown = visibleTexts(main.window.decorView)
        assertTrue(shown.toString(), "Ceramic mug" in shown && listOf("Linen apron", "Canvas tote bag", "Cotton T-shirt").none { it in shown })
    }
}
