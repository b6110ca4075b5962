/*
 * Draws the app bar back button and connects it to the onBack callback through a remembered
 * BackClickAction. Before the skip test, invoke records in the change mask whether the nav scope
 * changed. It then either skips the body or draws the button with a cached click handler.
 */
package app.welmetia.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.ui.component.AppBarNavScope
import productselection.BackButton
import productselection.`$stable`

internal class BackButtonSlot(
    private val onBack: () -> Unit,
) : (AppBarNavScope, l_2, Int) -> Unit {
    override fun invoke(
        `$this$MyShopAppBar`: AppBarNavScope,
        composer: l_2,
        changed: Int,
    ) {
        var changed = changed
        // When bits 0xE of changed are all unset, this sets 4 if composer.changed reports the
        // scope changed, and 2 otherwise. For example, changed = 0x10 with an unchanged scope
        // becomes 0x12.
        if ((changed and 0xE) == 0) {
            changed = changed or (if (composer.changed(`$this$MyShopAppBar`)) 4 else 2)
        }
        // Continuing the example, 0x12 and 0x5B = 0x12, so a skipping composer skips the body. If
        // the scope had changed, the value would be 0x14, which fails the test and draws the
        // button.
        if ((changed and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    -215603869,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous> (DiscountFormScreen.kt:228)",
                )
            }
            composer.startReplaceGroup(-1469698817)
            val onBackChanged = composer.changed(onBack)
            var cached = composer.rememberedValue()
            // The BackClickAction is rebuilt only when onBack differs from the last run or nothing
            // is remembered yet (Composer.Empty). Otherwise the cached instance is reused, so
            // BackButton keeps receiving the same onClick object.
            if (onBackChanged || cached === Composer.Empty) {
                cached = BackClickAction(onBack)
                composer.updateRememberedValue(cached)
            }
            val onClick = cached as () -> Unit
            composer.endReplaceGroup()
            `$this$MyShopAppBar`.BackButton(
                null,
                onClick,
                composer,
                (AppBarNavScope.`$stable` shl 6) or ((changed shl 6) and 0x380),
                1,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
