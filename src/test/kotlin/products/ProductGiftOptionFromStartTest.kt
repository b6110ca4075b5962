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
 * The gift option from the launcher: the selection's sheet opens the gifting wizard, whose check asks a shop without
 * MyPayment to verify it first; Later closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGiftOptionFromStartTest {
    @Test
    fun aShopWithoutMyPaymentIsAskedToVerifyIt() = with(StartRun()) {
        val main = openListing()
        longPress(main, "Ceramic mug")
        settle { "1 of 25 products" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, "Share")
        tap("Gift option")

        val title = "MyPayment required"
        settle { window(title) != null }
        assertTrue(visibleTexts(window(title)!!).containsAll(listOf("Verify your shop for MyPayment to use gifting.", "Verify now")))
        tap("Later")
        settle { window(title) == null }
        assertNull(window(title))
    }
}
