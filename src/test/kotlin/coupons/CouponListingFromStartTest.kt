package coupons

import backend.Backend
import backend.StartRoutes
import chat.tap
import host.settle
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coupon listing from the launcher: signed in to the shop, the home page's bridge opens the coupon screens, whose
 * listing shows the shop's coupons in the shop's tab and a campaign's subsidised coupon in the subsidised tab.
 */
@RunWith(RobolectricTestRunner::class)
class CouponListingFromStartTest {
    @Test
    fun theHomeOpensTheCouponListingWithTheShopsCoupons() {
        val start = CouponStart()
        // A campaign's coupon that subsidises the shop's products.
        val now = java.time.OffsetDateTime.now()
        Backend.store.getOrPut("coupons/${StartRoutes.TEST_CHANNEL}") { mutableMapOf() }["S1"] = buildJsonObject {
            put("couponId", "S1"); put("couponCode", "LINE50"); put("layerType", "SUBSIDISED_PRODUCT_DISCOUNT"); put("applicableType", "ALL")
            put("redemptionStartedAt", now.minusDays(1).toString()); put("redemptionEndedAt", now.plusDays(6).toString()); put("paused", false)
        }
        val coupons = start.openCoupons()
        // Both of the shop's coupons in the shop's tab, the newest start (the scheduled coupon) first.
        val shown = start.texts(coupons)
        assertTrue(shown.toString(), listOf("Shop coupons", "2 coupons").all { it in shown } && "LINE50" !in shown)
        assertEquals(shown.toString(), "SPRING10", start.codes(coupons).first())

        // The subsidised coupons' tab lists the campaign's coupon alone.
        start.run.tap("Subsidized coupons")
        settle { "LINE50" in start.texts(coupons) }
        assertTrue(start.texts(coupons).toString(), "LINE50" in start.texts(coupons) && "1 coupon" in start.texts(coupons))
    }
}
