/*
 * Only the body is drawn with AppColors.sheetContent as LocalContentColor. The header and the call
 * to c0.n0_2.a with an 8 dp height modifier come first and keep the caller's color. The body runs
 * through InfoSheetInnerContent, which applies the stored ColumnScope as the body's receiver.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors

/**
 * Renders header + spacer + content.
 *
 * Holds the enclosing scope so it can be passed on to [content], which is drawn with the
 * sheet's content color.
 */
internal class InfoSheetContent(
    private val header: Function2<Composer, Int, Unit>,
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
    private val scope: ColumnScope,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed.and(0xb).xor(2) != 0 || !composer.skipping) {
            // The header gets flags 0, so nothing about its state is stated to it.
            header.invoke(composer, 0)
            c0.n0_2.a(
                Modifier.height(8.dp),
                composer,
                6,
            )
            // The provider wraps only the body, so moving the header or the 8 dp call inside it
            // would recolor them too.
            CompositionLocalProvider(
                LocalContentColor.provides(AppColors.sheetContent),
                rememberComposableLambda(
                    -111555379,
                    true,
                    InfoSheetInnerContent(content = content, scope = scope),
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
