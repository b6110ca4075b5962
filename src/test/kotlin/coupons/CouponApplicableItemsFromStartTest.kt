package coupons

import chat.tap
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A coupon's applicable products from the launcher: the editor's items row opens them, where one is removed and saved. */
@RunWith(RobolectricTestRunner::class)
class CouponApplicableItemsFromStartTest {
    @Test
    fun theItemsPickerRemovesAProductThatTheSavedCouponNoLongerHolds() {
        val start = CouponStart()
        val coupons = start.openCoupons(springProducts = listOf(500L, 501L))
        start.openSpringItems(coupons)
        settle { "Cotton T-shirt" in start.texts(coupons) && "Canvas tote bag" in start.texts(coupons) }
        start.clickRowButton(coupons, "Cotton T-shirt")
        start.run.tap("Remove")
        settle { "Cotton T-shirt" !in start.texts(coupons) }
        val saved = start.saveSpring(coupons)
        assertTrue(saved, "\"productIds\":[501]" in saved)
    }
}
