package coupons

import backend.Backend
import chat.tap
import host.settle
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A coupon's applicable products from the launcher: the editor's items row opens them, where one is removed and saved. */
@RunWith(RobolectricTestRunner::class)
class CouponApplicableItemsFromStartTest {
    @Test
    fun theItemsPickerRemovesAProductThatTheSavedCouponNoLongerHolds() {
        val start = CouponStart()
        val coupons = start.openCoupons(springProducts = listOf(500L, 501L))
        // The shop's products (the backend's first listing of them gives the shop its few).
        val channel = Backend.store.keys.single { it.startsWith("coupons/") }.removePrefix("coupons/")
        URL("http://127.0.0.1:${Backend.PORT}/channels/$channel/e-commerce/api/v2/product").readText()
        start.run.tap("Start date (newest)")
        start.run.tap("Coupon code (A-Z)")
        start.settleListing(coupons) { start.codes(coupons).firstOrNull() == "SPRING10" }
        start.openOptions(coupons, "SPRING10", "Edit")
        start.run.tap("Edit")
        start.run.tap("Specific products")
        settle { "Cotton T-shirt" in start.texts(coupons) && "Canvas tote bag" in start.texts(coupons) }
        start.clickRowButton(coupons, "Cotton T-shirt")
        start.run.tap("Remove")
        settle { "Cotton T-shirt" !in start.texts(coupons) }
        start.run.tap("Save")
        settle { start.tagged(coupons, "Quota") != null }
        start.run.tap("Save")
        settle { ShadowToast.getTextOfLatestToast() == "Coupon saved" }
        val saved = Backend.store.values.flatMap { it.values }.map { it.toString() }.single { "SPRING10" in it }
        assertTrue(saved, "\"productIds\":[501]" in saved)
    }
}
