/*
 * Emits the stored string through z3_2.b and passes the remaining arguments as null, zero or
 * false. It skips when the 0xb-masked bits equal 2 and the composer is skipping.
 * ApplicableOptionRow uses it as the label slot under key 285111013.
 */
package app.coupon.detail

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import s0.z3_2

internal class CouponValueText(private val value: String) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Takes the composer.skipToGroupEnd() path only when the changed bits masked by 0xb equal 2 and
        // composer.skipping is true.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(285111013, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:1054)")
            }
            z3_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
