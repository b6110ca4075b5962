/*
 * Supplies the content of an inline button. When invoked with a string, a composer and change
 * flags, it either skips or emits a TextButton in ButtonStyle.Inline2 that calls the stored
 * onClick. The label comes from
 * ComposableSingletons_CouponDetailScreenKt.applicableItemsButtonLabel.
 */
package app.coupon.detail

import androidx.compose.runtime.call
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.ui.component.ButtonStyle
import app.ui.component.TextButton

internal class ApplicableItemsButtonContent(private val onClick: () -> Unit) : Function3<String, l_2, Int, Unit> {
    override fun invoke(alternateText: String, composer: l_2, changed: Int): Unit = renderButton(alternateText, composer, changed)

    private fun renderButton(alternateText: String, composer: l_2, changed: Int) {
        // Skips only when the masked bits equal 16 and the composer is skipping. For example,
        // changed = 0x10 gives 0x10 and 0x51 = 16.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(-516998710, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:1021)")
            }
            composer.call { TextButton(
                onClick, null, false, null, null, ButtonStyle.Inline2, null, null,
                ComposableSingletons_CouponDetailScreenKt.applicableItemsButtonLabel, composer, 100859904, 222,
            ) }
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
