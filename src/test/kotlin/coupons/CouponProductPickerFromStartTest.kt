package coupons

import chat.tap
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A specific-products coupon with no products yet, from the launcher: its items row reads as for all items, and the items' placeholder opens the product picker. */
@RunWith(RobolectricTestRunner::class)
class CouponProductPickerFromStartTest {
    @Test
    fun theProductPickerAddsThePickedProductToTheSavedCoupon() {
        val start = CouponStart()
        val coupons = start.openCoupons(springProducts = emptyList())
        start.openSpringItems(coupons, "Applies to all items")
        start.run.tap("Choose products")
        settle { "Ceramic mug" in start.texts(coupons) }
        start.run.tap("Ceramic mug")
        start.run.tap("Confirm")
        settle { "Ceramic mug" in start.texts(coupons) && "Confirm" !in start.texts(coupons) }
        val saved = start.saveSpring(coupons)
        assertTrue(saved, "\"productIds\":[502]" in saved)
    }
}
