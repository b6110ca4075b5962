/*
 * Checks that editing a coupon saves its changes. CouponStart seeds two coupons and opens the
 * listing, and the sort sheet orders the listing by code so SPRING10 leads. That row's options
 * open the editor, and the quota saved there is then checked in the backend's stored JSON.
 */
package coupons

import chat.tap
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import backend.Backend

/** Editing a coupon from the launcher: a scheduled coupon's options open the editor on it, whose save updates it. */
@RunWith(RobolectricTestRunner::class)
class CouponEditFromStartTest {
    @Test
    fun theOptionsEditOpensTheEditorWhoseSaveUpdatesTheCoupon() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        // The header names the current sort and opens the sheet. Ordered A to Z, SPRING10 becomes
        // the one row the host's screen holds.
        start.run.tap("Start date (newest)")
        start.run.tap("Coupon code (A-Z)")
        start.settleListing(coupons) { start.codes(coupons).firstOrNull() == "SPRING10" }
        start.openOptions(coupons, "SPRING10", "Edit")
        start.run.tap("Edit")
        settle { start.tagged(coupons, "Quota") != null && "SPRING10" in start.texts(coupons) }
        start.type(coupons, "Quota", "75")
        start.run.tap("Save")
        settle { ShadowToast.getTextOfLatestToast() == "Coupon saved" }
        // single fails unless exactly one stored value mentions SPRING10.
        val saved = Backend.store.values.flatMap { it.values }.map { it.toString() }.single { "SPRING10" in it }
        assertTrue(saved, "\"couponQuota\":75" in saved)
    }
}
