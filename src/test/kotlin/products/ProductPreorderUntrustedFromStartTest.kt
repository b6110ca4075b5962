package products

import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The pre-order option from the launcher: the selection's sheet opens it, and for a shop that isn't verified its check
 * answers with the untrusted shop's dialog, whose OK closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPreorderUntrustedFromStartTest {
    @Test
    fun anUnverifiedShopIsToldItCannotChangePreorders() = with(StartRun()) {
        val main = openListing()
        longPress(main, "Ceramic mug")
        settle { "1 of 25 products" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, "Share")
        tap("Pre-order")

        val title = "Pre-order can't be changed"
        settle { window(title) != null }
        assertTrue(visibleTexts(window(title)!!).contains("Only verified shops can change pre-order settings."))
        tap("OK")
        settle { window(title) == null }
        assertNull(window(title))
    }
}
