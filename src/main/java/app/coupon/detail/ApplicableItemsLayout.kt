/*
 * Renders an AnnotatedString through z3_2.c with an inline-content map, so the "*" key is drawn as
 * a placeholder filled by ApplicableItemsButtonContent. The onClick given at construction goes
 * only to that button, and the text is passed in unchanged.
 */
package app.coupon.detail

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import k0.r_2
import androidx.compose.ui.unit.sp
import s0.z3_2
import androidx.compose.ui.text.AnnotatedString
import w2.x_2
import w2.y_2

internal class ApplicableItemsLayout(private val text: AnnotatedString, private val onClick: () -> Unit) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(-934646294, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous> (CouponDetailScreen.kt:1011)")
            }
            val height = 24.sp
            val width = 72.sp
            val verticalAlign = y_2.a.c()
            // The placeholder gets width 72.sp and height 24.sp, passed to x_2 in that order, with
            // the alignment from y_2.a.c().
            val placeholder = x_2(width, height, verticalAlign, null)
            // The key -516998710 here matches the one ApplicableItemsButtonContent passes to
            // o_2.S.
            val buttonContent = l1.c_2.e(-516998710, true, ApplicableItemsButtonContent(onClick), composer, 54)
            // The "*" marker in the text is replaced by the inline button
            z3_2.c(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                mapOf("*" to r_2(placeholder, buttonContent)), null, null, null, composer, 0, 0, 491518,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
