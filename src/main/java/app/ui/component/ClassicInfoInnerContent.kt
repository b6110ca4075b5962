/*
 * Calls the held content with BottomSheetMenuScope as receiver, or skips to the group end when the
 * flags show no change and the composer is skipping.
 */
package app.ui.component

import androidx.compose.runtime.Composer

internal class ClassicInfoInnerContent(
    private val content: Function3<BottomSheetMenuScope, Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed.and(0xb).xor(2) != 0 || !composer.skipping) {
            // The value 6 lies inside the receiver bits 0xe, so the receiver's state is stated to
            // the callee rather than left blank.
            content.invoke(BottomSheetMenuScope, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
