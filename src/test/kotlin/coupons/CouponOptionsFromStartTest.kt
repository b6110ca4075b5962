package coupons

import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A coupon's options from the launcher: the listing row's options button opens its sheet, which pauses, resumes and deletes it. */
@RunWith(RobolectricTestRunner::class)
class CouponOptionsFromStartTest {
    @Test
    fun theOptionsSheetPausesResumesAndDeletesACoupon() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        // The host shows the listing's first row: ordered by code from Z, the active WINTER5 leads.
        start.run.tap("Start date (newest)")
        start.run.tap("Coupon code (Z-A)")
        start.settleListing(coupons) { start.codes(coupons).firstOrNull() == "WINTER5" }
        // Each time the sheet opens it reads the coupon from the backend, which keeps its status.
        start.openOptions(coupons, "WINTER5", "Pause")
        start.run.tap("Pause")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was paused" }
        start.openOptions(coupons, "WINTER5", "Resume")
        start.run.tap("Resume")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was resumed" }
        start.openOptions(coupons, "WINTER5", "Pause")
        start.run.tap("Pause")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was paused" }
        // A paused coupon can be deleted, after its confirmation; the listing then shows SPRING10 alone.
        start.openOptions(coupons, "WINTER5", "Delete")
        start.run.tap("Delete")
        settle { start.run.window("Delete coupon?") != null }
        start.run.tap("Delete")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was deleted" }
        start.settleListing(coupons) { start.codes(coupons) == listOf("SPRING10") }
        assertEquals(start.texts(coupons).toString(), listOf("SPRING10"), start.codes(coupons))
    }
}
