/*
 * Wraps a content lambda for MainListContent's action button. It first completes the change flags
 * for p1, then either skips or calls content with only those flags.
 */
package productfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import app.ui.component.ButtonRowScope

internal class ButtonInnerContent(
    private val content: (ButtonRowScope, Composer, Int) -> Unit
) : Function3<ButtonRowScope, Composer, Int, Unit> {
    override fun invoke(p1: ButtonRowScope, p2: Composer, p3: Int) {
        drawInner(p1, p2, p3)
    }

    private fun drawInner(p1: ButtonRowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1-3 hold the flags for p1. When they are clear, they are set to 4 or 2 from
        // composer.changed(p1).
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(p1)) 4 else 2
        }
        // Example: changed 16 with p1 unchanged gives dirty 18, so a skipping composer skips.
        // Changed 0 gives dirty 2, and content runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    927239286, dirty, -1,
                    "com.example.shop.feature.product.presentation.picker.ProductPickerMainListScreen.<anonymous>.<anonymous>.<anonymous> (ProductPickerScreen.kt:397)"
                )
            }
            // Only bits 1-3 are forwarded, because p1 is the only argument content receives from
            // here.
            content(p1, composer, dirty and 0xe)
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
