package products

import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * Products picked from the launcher: a long press starts the selection, a tap adds to it; the selection's Share sheet
 * opens the visibility screen, whose Show makes both products visible at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProductBulkVisibilityFromStartTest {
    @Test
    fun pickedProductsAreShownTogether() = with(StartRun()) {
        val main = openSelectionSheet("Ceramic mug", "Linen apron")
        tap("Product visibility")
        settle { "Change visibility" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, "Show")
        click(main.window.decorView, "Apply")

        settle { savedProductField("502", "display_status") == "true" }
        assertEquals(listOf("true", "true"), listOf("502", "503").map { savedProductField(it, "display_status") })
        settle { window("Change visibility") == null }
    }
}
