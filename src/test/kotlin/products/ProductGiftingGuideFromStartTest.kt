package products

import com.linecorp.renvizo.R
import host.openFromHome
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** The editor's gifting guide from the launcher: the new product's form links to the gift terms, shown read only. */
@RunWith(RobolectricTestRunner::class)
class ProductGiftingGuideFromStartTest {
    @Test
    fun theEditorsGiftingGuideShowsTheGiftTerms() {
        val run = StartRun()
        val main = run.openFromHome("order-management.product-manager.android", "product-create")
        val guide = main.getString(R.string.gifting_guide)
        settle { guide in run.visibleTexts(main.window.decorView) }

        run.click(main.window.decorView, guide)
        val title = main.getString(R.string.gift_terms_title)
        settle { title in run.visibleTexts(main.window.decorView) }
        val shown = run.visibleTexts(main.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(title, main.getString(R.string.close))))
    }
}
