/*
 * Hands the nullable amount to AnimatedNumericContent along with a DiscountAmountContent built
 * from the same coupon, which formats whatever count it is given. It skips when the 0xb-masked
 * bits equal 2 and the composer is skipping.
 */
package app.coupon.detail

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import animation.AnimatedNumericContent
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class DiscountAmountSlot(private val amount: Int?, private val coupon: Coupon?) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(-175105433, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:1056)")
            }
            AnimatedNumericContent(
                amount, null, null, null, null, null,
                l1.c_2.e(-966408348, true, DiscountAmountContent(coupon), composer, 54),
                composer, 1572864, 62,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
