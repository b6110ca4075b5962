package coupons

import backend.Backend
import chat.tap
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The coupon editor's discount type and limits from the launcher: a product coupon of a percentage with its maximum,
 * a quota and a limit per buyer is created as the editor set it.
 */
@RunWith(RobolectricTestRunner::class)
class CouponPercentageDiscountFromStartTest {
    private val start = CouponStart()

    @Test
    fun aPercentageCouponIsCreatedWithItsMaximumAndLimits() {
        val coupons = start.openCoupons()
        start.openNewCouponEditor(coupons, "Product discount")
        start.run.tap("Percentage")
        settle { start.tagged(coupons, "DiscountPercentageOff") != null }
        start.type(coupons, "DiscountPercentageOff", "15")
        start.type(coupons, "DiscountPercentageMaxAmount", "80")
        start.type(coupons, "Code", "pct15")
        start.type(coupons, "Quota", "40")
        start.type(coupons, "LimitPerUser", "2")
        start.run.tap("Create coupon")
        settle { ShadowToast.getTextOfLatestToast() == "Coupon created" }
        val saved = Backend.store.values.flatMap { it.values }.map { it.toString() }.single { "PCT15" in it }
        assertTrue(saved, listOf("\"discountType\":\"PERCENTAGE\"", "\"discountAmount\":15", "\"maxDiscount\":80", "\"couponQuota\":40", "\"limitPerUser\":2").all { it in saved })
    }
}
