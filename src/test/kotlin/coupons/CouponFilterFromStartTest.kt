package coupons

import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon listing's filter from the launcher: the filter screen's status tag, applied, narrows the listing. */
@RunWith(RobolectricTestRunner::class)
class CouponFilterFromStartTest {
    @Test
    fun theFilterScreensStatusTagNarrowsTheListing() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        start.run.tap("Filter")
        settle { start.run.window("Apply") != null }
        start.run.tap("Active")
        start.run.tap("Apply")
        // Only the active coupon is left (the scheduled SPRING10 led the listing before).
        start.settleListing(coupons) { "1 coupon" in start.texts(coupons) && start.codes(coupons) == listOf("WINTER5") }
        assertTrue(start.texts(coupons).toString(), "1 coupon" in start.texts(coupons))
        assertEquals(start.texts(coupons).toString(), listOf("WINTER5"), start.codes(coupons))
    }
}
