/*
 * Draws the counter inside MainListContent's action button by calling Buttons.ButtonCounter with
 * the enabled flag and a lambda built around ButtonLabelContent(index). That lambda's key,
 * 620590313, matches the trace key ButtonLabelContent uses, and MainListContent fills index with
 * its count.
 */
package productfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.foundation.layout.RowScope
import designsystem.Buttons

internal class ButtonContent(
    private val enabled: Boolean,
    private val index: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        drawButton(p1, p2, p3)
    }

    private fun drawButton(p1: RowScope, composer: Composer, changed: Int) {
        // Skips only when the masked bits equal 16 and composer.skipping is true; for example,
        // changed 16 can skip, while changed 17 masks to 17 and the counter is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    -841886365, changed, -1,
                    "com.example.shop.feature.product.presentation.picker.ProductPickerMainListScreen.<anonymous>.<anonymous>.<anonymous> (ProductPickerScreen.kt:390)"
                )
            }
            Buttons.ButtonCounter(
                null, enabled,
                l1.c_2.e(620590313, true, ButtonLabelContent(index), composer, 54),
                composer, 384, 1
            )
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
