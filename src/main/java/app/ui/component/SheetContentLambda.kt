/*
 * Composable body for a bottom sheet's content. When invoked, it first runs `content`. It then
 * composes a NumericInfoSheetInnerContent, built from scopedContent and appBarScope, inside a
 * CompositionLocalProvider whose value is built from LocalContentColor and
 * AppColors.sheetContentColor. All inputs are fixed at construction, and the skip check lets
 * recomposition bypass both calls.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import kotlin.jvm.internal.Lambda
import app.ui.AppColors

internal class SheetContentLambda(
    private val content: Function2<Composer, Int, Unit>,
    private val scopedContent: Function3<ColumnScope, Composer, Int, Unit>,
    private val appBarScope: ColumnScope,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        value: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (value and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                -189034315,
                value,
                -1,
                "com.example.app.core.ui.component.NumericInfoBottomSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomSheetMenu.kt:507)",
            )
        }
        // Runs before and outside the CompositionLocalProvider call, and always with 0 as its
        // flags.
        content.invoke(composer, 0)
        CompositionLocalKt.CompositionLocalProvider(
            LocalContentColor.d(AppColors.sheetContentColor),
            l1.c_2.e(
                -1445235339,
                true,
                NumericInfoSheetInnerContent(this.scopedContent, this.appBarScope),
                composer,
                54,
            ) as Function2<Composer, Int, Unit>,
            composer,
            ProvidedValue.i or 0x30,
        )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
    }
}
