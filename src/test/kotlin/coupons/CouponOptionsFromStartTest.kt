package coupons

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        openOptions(start, coupons, "WINTER5", "Pause")
        start.run.tap("Pause")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was paused" }
        openOptions(start, coupons, "WINTER5", "Resume")
        start.run.tap("Resume")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was resumed" }
        openOptions(start, coupons, "WINTER5", "Pause")
        start.run.tap("Pause")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was paused" }
        // A paused coupon can be deleted, after its confirmation; the listing then shows SPRING10 alone.
        openOptions(start, coupons, "WINTER5", "Delete")
        start.run.tap("Delete")
        settle { start.run.window("Delete coupon?") != null }
        start.run.tap("Delete")
        settle { ShadowToast.getTextOfLatestToast() == "The coupon was deleted" }
        start.settleListing(coupons) { start.codes(coupons) == listOf("SPRING10") }
        assertEquals(start.texts(coupons).toString(), listOf("SPRING10"), start.codes(coupons))
    }

    /** Clicks the options button of [code]'s row (the row's one clickable without text), until the sheet shows [action]. */
    private fun openOptions(start: CouponStart, coupons: Activity, code: String, action: String) {
        settle { start.codes(coupons).contains(code) && start.run.window(action) == null }
        val nodes = start.run.semanticsNodes(coupons.window.decorView)
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        var row = nodes.first { code in texts(it) && it.children.isEmpty() }.parent
        while (row != null && all(row).none { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }) row = row.parent
        all(row!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { start.run.window(action) != null }
    }
}
