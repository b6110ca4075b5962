package app.coupon.detail

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import s0.z3_2

/**
 * Renders the given text with default styling.
 */
internal class ApplicableItemText(private val text: String) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Takes the composer.skipToGroupEnd() path when the changed bits masked by 0xb equal 2 and composer.skipping
        // is true. Otherwise it renders.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // o_2.R() runs under the same o_2.J() check as o_2.S, so the two calls stay paired.
            if (o_2.J()) {
                o_2.S(-145838616, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous> (CouponDetailScreen.kt:1009)")
            }
            z3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
