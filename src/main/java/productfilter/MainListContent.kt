/*
 * Draws an action button through Buttons.ActionButton. The button gets onClick, a modifier built
 * on navigationBarsPadding, an enabled flag and two content lambdas. ButtonContent receives the
 * flag and count, and ButtonInnerContent wraps content. Their keys, -841886365 and 927239286,
 * match those classes' trace keys.
 */
package productfilter

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.component.ButtonRowScope
import designsystem.Buttons

internal class MainListContent(
    private val count: Int,
    private val threshold: Int,
    private val onClick: () -> Unit,
    private val content: (ButtonRowScope, Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = invoke2(p1, p2)

    private fun invoke2(composer: Composer, changed: Int) {
        // With a skipping composer, changed 2 skips the whole button; changed 3 masks to 3 and the
        // button is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    830308978, changed, -1,
                    "com.example.shop.feature.product.presentation.picker.ProductPickerMainListScreen.<anonymous>.<anonymous> (ProductPickerScreen.kt:381)"
                )
            }
            // The button is enabled once count reaches threshold: count 3 with threshold 3 is
            // enabled, but count 2 is not. The same flag also goes to ButtonContent.
            val enabled = count >= threshold
            val modifier = j0_2.h(d0_2.k(Modifier.navigationBarsPadding(), k3.h_2.g(16f), 0.0f, 2, null), 0.0f, 1, null)
            Buttons.ActionButton(
                onClick, modifier, enabled, null, null, null, null, null,
                l1.c_2.e(-841886365, true, ButtonContent(enabled, count), composer, 54),
                l1.c_2.e(927239286, true, ButtonInnerContent(content), composer, 54),
                composer, 905969664, 248
            )
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
