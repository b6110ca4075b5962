package coupons

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import chat.tap
import host.settle
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The coupon editor from the launcher: the create landing's product discount opens it; its save without a code is refused
 * with the code's message (the valid dates' fields tell of no error), and with one creates the coupon.
 */
@RunWith(RobolectricTestRunner::class)
class CouponEditorFromStartTest {
    @Test
    fun theEditorCreatesACouponThatTheListingCounts() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        start.openNewCouponEditor(coupons, "Product discount")
        start.type(coupons, "DiscountFixedAmount", "25")
        start.type(coupons, "Quota", "100")
        start.run.tap("Create coupon")
        settle { "Coupon code is required" in start.texts(coupons) }
        assertTrue(start.texts(coupons).toString(), "Coupon code is required" in start.texts(coupons))
        listOf("TimeStarted", "TimeEnded").forEach { assertNull(it, start.tagged(coupons, it)!!.config.getOrNull(SemanticsProperties.Error)) }
        start.type(coupons, "Code", "autumn20")
        start.run.tap("Create coupon")
        settle { ShadowToast.getTextOfLatestToast() == "Coupon created" }
        start.settleListing(coupons) { "3 coupons" in start.texts(coupons) }
        assertTrue(start.texts(coupons).toString(), "3 coupons" in start.texts(coupons))
        val saved = Backend.store.values.flatMap { it.values }.map { it.toString() }.single { "AUTUMN20" in it }
        assertTrue(saved, "\"discountAmount\":25" in saved && "\"couponQuota\":100" in saved)
    }
}
