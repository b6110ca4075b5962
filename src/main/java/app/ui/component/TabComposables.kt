/*
 * Holds four shared composable lambdas as mutable @JvmField fields, each created once through
 * l1.c_2.c from a private singleton. tabLambda1 and tabLambda2 take a Composer and flags and make
 * no UI call between their J()-guarded trace steps. tabLambda3 and tabLambda4 also receive a
 * BoxScope, which they ignore, and pass the literal "9999" with the composer to z3_2.b. Only
 * tabLambda2 has a getter here.
 */
package app.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import kotlin.jvm.internal.Lambda
import s0.z3_2

object TabComposables {
    @JvmField
    var tabLambda1: Function2<Composer, Int, Unit> =
        l1.c_2.c(1297153863, false, TabLambda1) as Function2<Composer, Int, Unit>
    private object TabLambda1 :
        Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
        // Example: flags 0b0110 masks to 0b0010 and skips when composer.skipping; any flags with
        // bit 0 set, such as 1, run the body.
        override fun invoke(composer: Composer, flags: Int) {
            // Skip when nothing changed and the composer allows skipping
            if (flags and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    1297153863,
                    flags,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$TabKt.lambda-1.<anonymous> (Tab.kt:100)",
                )
            }
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
    @JvmField
    var tabLambda2: Function2<Composer, Int, Unit> =
        l1.c_2.c(1841896902, false, TabLambda2) as Function2<Composer, Int, Unit>
    private object TabLambda2 :
        Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, flags: Int) {
            // Same skip rule as TabLambda1; the two objects differ only in the number and label
            // passed to traceEventStart.
            if (flags and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    1841896902,
                    flags,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$TabKt.lambda-2.<anonymous> (Tab.kt:143)",
                )
            }
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
    @JvmField
    var tabLambda3: Function3<BoxScope, Composer, Int, Unit> =
        l1.c_2.c(-1405235911, false, TabLambda3) as Function3<BoxScope, Composer, Int, Unit>
    private object TabLambda3 :
        Lambda<Unit>(3),
        Function3<BoxScope, Composer, Int, Unit> {
        override fun invoke(countBadgeScope: BoxScope, composer: Composer, flags: Int) {
            // The mask checks bits 0, 4 and 6: flags 16 masks to 16 and may skip, flags 48 also
            // masks to 16, and flags 17 runs because bit 0 is set.
            if (flags and 0b1010001 == 0b0010000 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    -1405235911,
                    flags,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$TabKt.lambda-3.<anonymous> (Tab.kt:274)",
                )
            }
            // The scope parameter is not read and every argument except composer is a literal, so
            // each call passes identical inputs.
            z3_2.b("9999", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
    @JvmField
    var tabLambda4: Function3<BoxScope, Composer, Int, Unit> =
        l1.c_2.c(1115686418, false, TabLambda4) as Function3<BoxScope, Composer, Int, Unit>
    private object TabLambda4 :
        Lambda<Unit>(3),
        Function3<BoxScope, Composer, Int, Unit> {
        override fun invoke(countBadgeScope: BoxScope, composer: Composer, flags: Int) {
            // Same check as TabLambda3; TabLambda4 repeats its body with a different
            // traceEventStart number and label.
            if (flags and 0b1010001 == 0b0010000 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    1115686418,
                    flags,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$TabKt.lambda-4.<anonymous> (Tab.kt:285)",
                )
            }
            z3_2.b("9999", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }

    /**
     * Reads the field at call time, so a reassignment of tabLambda2 is seen here.
     */
    fun getTabLambda2(): Function2<Composer, Int, Unit> = tabLambda2
}
