package coupons

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon search from the launcher: a query finds the coupon by its code, and a submitted one is a recent search. */
@RunWith(RobolectricTestRunner::class)
class CouponSearchFromStartTest {
    private val start = CouponStart()

    private fun field(activity: Activity) =
        start.run.semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    @Test
    fun aSearchFindsTheCouponByCodeAndIsKeptAsARecentSearch() {
        val coupons = start.openCoupons()
        val search = start.run.semanticsNodes(coupons.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search") == true }
        assertTrue(start.run.click(search))
        settle { field(coupons) != null }
        field(coupons)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("winter"))
        // Only WINTER5 is found (the scheduled SPRING10 leads the listing unsearched).
        start.settleListing(coupons) { "1 coupon" in start.texts(coupons) && start.codes(coupons) == listOf("WINTER5") }
        assertEquals(start.texts(coupons).toString(), listOf("WINTER5"), start.codes(coupons))

        // Submitted, the query is kept; emptied, the recent searches show it.
        field(coupons)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        field(coupons)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        settle { "winter" in start.texts(coupons) }
        assertTrue(start.texts(coupons).toString(), "winter" in start.texts(coupons))
    }
}
