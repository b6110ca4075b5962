package products

import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * Products searched from the launcher: the listing's Search action opens the search, where a query finds its products;
 * back from the results lists the query under the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSearchFromStartTest {
    @Test
    fun aSearchFindsItsProductsAndIsKeptAmongTheRecentSearches() = with(StartRun()) {
        val main = openListing()
        clickDescribed(main, "Search")
        settle { "Search products" in visibleTexts(main.window.decorView) }
        typeAndSubmit(main, "mug")

        settle { visibleTexts(main.window.decorView).let { "Ceramic mug" in it && "Linen apron" !in it } }
        val found = visibleTexts(main.window.decorView)
        assertTrue(found.toString(), "Ceramic mug" in found && listOf("Linen apron", "Canvas tote bag", "Cotton T-shirt").none { it in found })

        clickDescribed(main, "Back")
        settle { "mug" in visibleTexts(main.window.decorView) }
        val recent = visibleTexts(main.window.decorView)
        assertTrue(recent.toString(), "mug" in recent && "Ceramic mug" !in recent)
    }
}
