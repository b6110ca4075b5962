package products

import chat.window
import host.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A product of 101 options from the launcher: the editor opens on it, and its Save is refused by the backend stand-in
 * (more than 100 SKUs, 1371), which the editor reports in the SKU-limit dialog; Edit options closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSkuLimitFromStartTest {
    @Test
    fun savingTooManyOptionsShowsTheSkuLimitDialog() = with(StartRun()) {
        val main = openListing()
        val view = main.window.decorView
        withOptions("503", "Size", (1..101).map { "Size $it" })
        click(view, "Linen apron")
        settle { "Variations" in visibleTexts(view) }
        click(view, main.getString(app.product.R.string.product_editor_save))
        settle { window("Too many product options") != null }
        assertDialogClosesWith("Too many product options", listOf("Edit options"), "Edit options")
    }
}
