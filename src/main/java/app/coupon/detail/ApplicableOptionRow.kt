/*
 * Builds one row in a flow-row scope showing the applicable-items label next to an animated item
 * count. The count is the size of the items list when the applicable option is Specific. A click
 * copies the label with the formatted count to the clipboard, and clicking is enabled only when a
 * coupon is present.
 */
package app.coupon.detail

import androidx.compose.runtime.call
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.j1_2
import app.detail.TwoLineTextualInfo
import app.ui.clickable
import app.campaigns.StringRes
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.getApplicableOption
import com.linecorp.renvizo.core.model.coupon.getDiscountTarget
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.FlowRowScope

internal class ApplicableOptionRow(private val coupon: Coupon?, private val clipboard: j1_2) : Function3<FlowRowScope, l_2, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: l_2, changed: Int): Unit = renderApplicableRow(scope, composer, changed)

    private fun renderApplicableRow(scope: FlowRowScope, composer: l_2, changed: Int) {
        var flags = changed
        // When the scope bits (0xe) are zero, they are filled from composer.changed(scope): 0x4 if true,
        // 0x2 if false.
        if ((changed and 0xe) == 0) {
            flags = flags or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Skips only when the scope bits read 0x2, the other masked bits match, and the composer
        // is skipping. For example, flags 0x12 passes the mask.
        if ((flags and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(269823479, flags, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:1040)")
            }
            val label = s2.i_2.c(StringRes.applicable_items_title, composer, 0)
            val applicableOption = coupon?.getApplicableOption()
            // itemCount is null for a null coupon or a non-Specific option. For example, a
            // Specific option with 3 items yields 3.
            val itemCount = (applicableOption as? ApplicableOption.Specific)?.items?.size
            // A null count is formatted as 0, so the copied text always has a number.
            val itemCountText = formatApplicableItemCount(coupon?.getDiscountTarget(), itemCount ?: 0, composer, 0)
            // The copy action captures the text computed in this composition, so it copies what is
            // shown.
            val rowModifier = RowScope.b(scope, androidx.compose.ui.e_2.u_3, 1.0f, false, 2, null).clickable(
                enabled = coupon != null,
                onClick = CouponValueCopyAction(clipboard, label, itemCountText),
            )
            // The value slot gets the nullable itemCount, not the 0 used for formatting;
            // DiscountAmountSlot applies its own null handling.
            composer.call { TwoLineTextualInfo(
                l1.c_2.e(285111013, true, CouponValueText(label), composer, 54),
                rowModifier,
                l1.c_2.e(-175105433, true, DiscountAmountSlot(itemCount, coupon), composer, 54),
                composer, 390, 0,
            ) }
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
