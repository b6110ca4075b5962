/*
 * Opens a row's own sheet from the listing, taps Share, and inspects the intent Robolectric
 * recorded as started rather than any shown screen. That intent is a chooser wrapping a send
 * intent whose text ends with the product's path.
 */
package products

import android.content.Intent
import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** A product shared from the launcher: its row's icon opens its sheet, whose Share hands its link to the system's chooser. */
@RunWith(RobolectricTestRunner::class)
class ProductShareFromStartTest {
    @Test
    fun shareHandsTheProductsLinkToTheChooser() = with(StartRun()) {
        val main = openListing()
        clickRowIcon(main, "Linen apron")
        settle { window("Copy link") != null }
        assertTrue(visibleTexts(window("Copy link")!!).containsAll(listOf("Hide product", "Share", "Open in browser")))
        tap("Share")

        // This takes the next intent the activity started from Robolectric's record; the chooser
        // itself is not launched.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Linen apron", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION") val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // 503 is the id Linen apron has in the seeded data; other tests save it under the same id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!, sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/product/503"))
    }
}
