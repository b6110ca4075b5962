package coupons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coupon listing from the launcher: signed in to the shop, the home page's bridge opens the coupon screens, whose
 * listing shows the shop's coupons in the shop's tab.
 */
@RunWith(RobolectricTestRunner::class)
class CouponListingFromStartTest {
    @Test
    fun theHomeOpensTheCouponListingWithTheShopsCoupons() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        // Both of the shop's coupons in the shop's tab, the newest start (the scheduled coupon) first.
        val shown = start.texts(coupons)
        assertTrue(shown.toString(), listOf("Shop coupons", "2 coupons").all { it in shown })
        assertEquals(shown.toString(), "SPRING10", start.codes(coupons).first())
    }
}
