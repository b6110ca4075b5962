/*
 * Drives the coupon listing from app launch with the rich-menu toggle on and one stored rich-menu
 * template whose options include SHOP_COUPON. It checks that the listing shows the template
 * notice, that "Use a template" opens the discount question, and that after going back the Close
 * button removes the notice. Each step waits with settle before asserting, and each assertion
 * prints the screen's texts as its failure message.
 */
package coupons

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import backend.StartRoutes
import chat.tap
import host.enableToggle
import host.homeWith
import host.settle
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coupon listing's rich-menu template notice from the launcher: a shop with no coupon whose rich-menu templates offer
 * coupons (the toggle on) sees the notice, whose link opens the create landing and whose dismiss hides it.
 */
@RunWith(RobolectricTestRunner::class)
class CouponTemplateNoticeFromStartTest {
    @Test
    fun theTemplateNoticeShowsOnAShopWithNoCouponItsLinkOpensTheCreateLandingAndItsDismissHidesIt() {
        val start = CouponStart()
        Backend.start()
        enableToggle("order-management.rich-menu-v2")
        // getOrPut creates the richMenuTemplates map on first use; the one-template array is
        // stored under StartRoutes.TEST_CHANNEL.
        Backend.store.getOrPut("richMenuTemplates") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] = buildJsonArray {
            add(buildJsonObject {
                put("id", "t1"); put("evneRaId", "r1"); put("evneRaImageUrl", "http://127.0.0.1:${Backend.PORT}/t1.png")
                // SHOP_COUPON among the options is what makes this a coupon-offering template.
                put("options", buildJsonArray { add(JsonPrimitive("SHOP_COUPON")) })
            })
        }
        // homeWith takes the coupon feature's key; its main activity and home are what listing
        // needs to reach the coupon screen.
        val (main, home) = start.run.homeWith("order-management.coupon.android")
        val coupons = start.listing(main, home)
        settle { "Coupons on your rich menu" in start.texts(coupons) }
        assertTrue(start.texts(coupons).toString(), "Coupons on your rich menu" in start.texts(coupons))
        start.run.tap("Use a template")
        settle { "Which discount will the coupon give?" in start.texts(coupons) }
        assertTrue(start.texts(coupons).toString(), "Which discount will the coupon give?" in start.texts(coupons))

        // Back on the listing, the notice's dismiss button hides it.
        (coupons as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The listing must be showing again before its nodes are searched.
        settle { "Coupons on your rich menu" in start.texts(coupons) }
        // first throws NoSuchElementException if no node's content description contains Close.
        val close = start.run.semanticsNodes(coupons.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }
        // check fails the test if click reports that the node could not be clicked.
        check(start.run.click(close))
        settle { "Coupons on your rich menu" !in start.texts(coupons) }
        assertTrue(start.texts(coupons).toString(), "Coupons on your rich menu" !in start.texts(coupons))
    }
}
