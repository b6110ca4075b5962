/*
 * Draws a button label inside a ButtonRowScope: the IdRes.see_more_icon image sized by
 * scope.iconModifier, then scope.IconSpacer, then the string for labelRes. Only the resource id is
 * stored, so the text is looked up on each composition that is not skipped.
 */
package app.coupon.detail

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.campaigns.IdRes
import app.ui.component.ButtonRowScope
import s0.o1_2
import s0.z3_2

internal class SeeMoreButtonLabel(private val labelRes: Int) : Function3<ButtonRowScope, l_2, Int, Unit> {
    override fun invoke(scope: ButtonRowScope, composer: l_2, changed: Int): Unit = renderTextButtonContent(scope, composer, changed)

    private fun renderTextButtonContent(scope: ButtonRowScope, composer: l_2, changed: Int) {
        var flags = changed
        // When the scope bits (0xe) are zero, they come from composer.changed(scope): 0x4 if true, 0x2
        // if false.
        if ((changed and 0xe) == 0) {
            flags = flags or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Skips only when the scope bits read 0x2, the rest of the 0x5b mask matches 0x10, and the
        // composer is skipping.
        if ((flags and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(-989511225, flags, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:1101)")
            }
            o1_2.a(
                s2.e_2.c(IdRes.see_more_icon, composer, 0),
                null,
                scope.iconModifier(androidx.compose.ui.e_2.u_3),
                0L,
                composer, 56, 8,
            )
            // Passes on only the scope bits. For example, flags 0x16 becomes 0x6.
            scope.IconSpacer(composer, flags and 0xe)
            z3_2.b(
                s2.i_2.c(labelRes, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
