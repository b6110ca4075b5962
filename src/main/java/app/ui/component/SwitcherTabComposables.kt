/*
 * Keeps one shared composable lambda in a mutable @JvmField, created once when the object
 * initializes and returned by a getter. Reassigning the field changes what every later getter call
 * returns. The lambda makes no UI call between its J()-guarded trace steps.
 */
package app.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import kotlin.jvm.internal.Lambda

object SwitcherTabComposables {
    @JvmField
    var switcherTabLambda1: Function2<Composer, Int, Unit> =
        l1.c_2.c(1795939977, false, SwitcherTabLambda) as Function2<Composer, Int, Unit>

    fun getSwitcherTabLambda1(): Function2<Composer, Int, Unit> = switcherTabLambda1

    private object SwitcherTabLambda :
        Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
        /**
         * Example: flags 0b0110 masks to 0b0010 and skips while composer.skipping; flags 0b0011
         * keeps bit 0 set and runs.
         */
        override fun invoke(composer: Composer, flags: Int) {
            // Skip when nothing changed and the composer allows skipping
            if (flags and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    1795939977,
                    flags,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$SwitcherTabKt.lambda-1.<anonymous> (SwitcherTab.kt:103)",
                )
            }
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
