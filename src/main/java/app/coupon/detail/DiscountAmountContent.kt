/*
 * Formats and shows an item count from the itemCount argument, with null treated as 0, and from
 * the coupon's discount target. It is the content lambda that DiscountAmountSlot hands to
 * AnimatedNumericContent, so the count comes from the call, not from a field. Unlike its siblings,
 * it has no skip check and renders on every call.
 */
package app.coupon.detail

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.getDiscountTarget
import s0.z3_2
import t.b_2

internal class DiscountAmountContent(private val coupon: Coupon?) : Function4<b_2, Int?, l_2, Int, Unit> {
    override fun invoke(
        scope: b_2,
        itemCount: Int?,
        composer: l_2,
        changed: Int,
    ): Unit = renderDiscountAmount(scope, itemCount, composer, changed)

    private fun renderDiscountAmount(
        scope: b_2,
        itemCount: Int?,
        composer: l_2,
        changed: Int,
    ) {
        if (o_2.J()) {
            o_2.S(-966408348, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:1057)")
        }
        // For example, a null itemCount is formatted as 0 and a count of 5 is formatted as 5 for
        // the same discount target.
        z3_2.b(
            formatApplicableItemCount(coupon?.getDiscountTarget(), itemCount ?: 0, composer, 0),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
        )
        if (o_2.J()) {
            o_2.R()
        }
    }
}
