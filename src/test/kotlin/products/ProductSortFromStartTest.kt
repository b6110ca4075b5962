package products

import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** Products sorted from the launcher: the listing's sort header opens the sort sheet, whose Lowest price reorders the rows. */
@RunWith(RobolectricTestRunner::class)
class ProductSortFromStartTest {
    @Test
    fun lowestPriceListsTheCheapestProductFirst() = with(StartRun()) {
        val main = openListing()
        click(main.window.decorView, "Newest first")
        settle { window("Lowest price") != null }
        tap("Lowest price")

        val cheapestFirst = listOf("Ceramic mug", "Cotton T-shirt", "Canvas tote bag")
        fun rows() = visibleTexts(main.window.decorView).filter { it in cheapestFirst + "Linen apron" }
        settle { window("Highest price") == null && rows().take(3) == cheapestFirst }
        assertEquals(cheapestFirst, rows().take(3))
    }
}
