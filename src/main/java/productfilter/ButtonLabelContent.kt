/*
 * Draws the count badge inside ButtonContent. Badges.CountBadge gets index, which comes from
 * MainListContent's count, together with ProductPickerComposables.animatedCountText, and the other
 * optional arguments are null.
 */
package productfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import badge.Badges

internal class ButtonLabelContent(
    private val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        drawLabel(p1, p2)
    }

    private fun drawLabel(composer: Composer, changed: Int) {
        // With the 0xb mask, the first branch needs changed bits equal to 2 and composer.skipping true;
        // otherwise the badge is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    620590313, changed, -1,
                    "com.example.shop.feature.product.presentation.picker.ProductPickerMainListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductPickerScreen.kt:391)"
                )
            }
            // ButtonContent constructs a new ButtonLabelContent with its current index on each of
            // its draws, and that value is what the badge receives here.
            Badges.CountBadge(index, null, null, null, null, null, ProductPickerComposables.animatedCountText, composer, 1572864, 62)
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
