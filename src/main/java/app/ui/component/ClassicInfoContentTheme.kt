/*
 * Draws a bottom-sheet menu body under the sheet's content color. It provides
 * AppColors.sheetContent as LocalContentColor, then runs ClassicInfoInnerContent, which calls the
 * held content with BottomSheetMenuScope as receiver.
 */
package app.ui.component

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ui.AppColors

internal class ClassicInfoContentTheme(
    private val content: Function3<BottomSheetMenuScope, Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the flags show no change and the composer is skipping. For example,
        // changed = 2 gives (2 and 0xb) xor 2 = 0, so it skips when allowed.
        if (changed.and(0xb).xor(2) != 0 || !composer.skipping) {
            val contentColor = LocalContentColor.provides(AppColors.sheetContent)
            CompositionLocalProvider(
                contentColor,
                rememberComposableLambda(
                    -1899743151,
                    true,
                    ClassicInfoInnerContent(
                        content = content,
                    ),
                    composer,
                    54,
                ),
                composer,
                0x30,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
