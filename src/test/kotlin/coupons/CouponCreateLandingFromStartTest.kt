/*
 * Opens the coupon screens through CouponStart, finds the create button by its content description
 * in the semantics tree, clicks it, and checks that the landing asks which discount to give and
 * shows both discount cards.
 */
package coupons

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create landing from the launcher: the listing's create button opens it, with a card for each discount type. */
@RunWith(RobolectricTestRunner::class)
class CouponCreateLandingFromStartTest {
    @Test
    fun theCreateButtonOpensTheLandingWithBothDiscountTypes() {
        val start = CouponStart()
        val coupons = start.openCoupons()
        val create = start.run.semanticsNodes(coupons.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Create coupon") == true }
        // check fails the test if the click could not be performed on the node.
        check(start.run.click(create))
        settle { "Which discount will the coupon give?" in start.texts(coupons) }
        val texts = start.texts(coupons)
        assertTrue(texts.toString(), "Product discount" in texts && "Shipping discount" in texts)
    }
}
