package coupons

import chat.tap
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A coupon's detail from the launcher: tapping a listing row opens the coupon's detail screen. */
@RunWith(RobolectricTestRunner::class)
class CouponDetailFromStartTest {
    @Test
    fun tappingACouponShowsItsDetail() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        val code = start.codes(coupons).first()
        start.run.tap(code)
        settle { "Coupon details" in start.texts(coupons) && "Coupon code" in start.texts(coupons) }
        val texts = start.texts(coupons)
        assertTrue(texts.toString(), "Coupon details" in texts && code in texts && "Discount type" in texts)
    }
}
