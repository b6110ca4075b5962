/*
 * Checks that editing an active coupon pauses it first. Sorted by code from Z, WINTER5 (started an
 * hour ago) leads the listing. Its options' Edit asks to pause, and confirming opens the editor.
 * The stored coupon must then hold both the new quota and paused set to true.
 */
package coupons

import backend.Backend
import chat.tap
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** An active coupon's Edit from the launcher: the pause-before-editing dialog pauses it and opens its editor, whose save updates it. */
@RunWith(RobolectricTestRunner::class)
class CouponPauseToEditFromStartTest {
    @Test
    fun anActiveCouponIsPausedBeforeItsEditorSavesIt() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        start.run.tap("Start date (newest)")
        start.run.tap("Coupon code (Z-A)")
        start.settleListing(coupons) { start.codes(coupons).firstOrNull() == "WINTER5" }
        start.openOptions(coupons, "WINTER5", "Edit")
        start.run.tap("Edit")
        // The confirmation pauses the coupon before its editor opens.
        start.run.tap("Yes, pause and edit")
        settle { start.tagged(coupons, "Quota") != null && "WINTER5" in start.texts(coupons) }
        start.type(coupons, "Quota", "60")
        start.run.tap("Save")
        settle { ShadowToast.getTextOfLatestToast() == "Coupon saved" }
        // Exactly one stored value must mention WINTER5, or single throws.
        val saved = Backend.store.values.flatMap { it.values }.map { it.toString() }.single { "WINTER5" in it }
        assertTrue(saved, "\"couponQuota\":60" in saved && "\"paused\":true" in saved)
    }
}
