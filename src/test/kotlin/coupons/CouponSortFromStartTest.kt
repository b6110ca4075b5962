package coupons

import chat.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon listing's sort from the launcher: the list header opens the sort sheet, whose pick orders the listing. */
@RunWith(RobolectricTestRunner::class)
class CouponSortFromStartTest {
    @Test
    fun theSortSheetOrdersTheListingByCode() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        // The list's header names the sort order and opens the sheet.
        start.run.tap("Start date (newest)")
        start.run.tap("Coupon code (Z-A)")
        // Newest start first put the scheduled SPRING10 first; by code from Z, WINTER5 leads.
        start.settleListing(coupons) { start.codes(coupons).firstOrNull() == "WINTER5" }
        assertEquals(start.texts(coupons).toString(), "WINTER5", start.codes(coupons).first())
    }
}
