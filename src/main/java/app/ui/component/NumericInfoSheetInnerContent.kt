/*
 * Calls the held content with the stored ColumnScope as receiver and flags 0, which state nothing
 * about the scope. It skips only when its own flags show no change and the composer is skipping.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal class NumericInfoSheetInnerContent(
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
    private val scope: ColumnScope,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed.and(0xb).xor(2) != 0 || !composer.skipping) {
            content.invoke(scope, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
