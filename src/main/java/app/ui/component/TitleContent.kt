/*
 * Forwards a ColumnScope title slot to the held content and tracks whether the scope changed, in
 * the same way HeroContent handles its slot.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/** Title composable slot type. */
internal class TitleContent(
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        titleScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        titleContent(titleScope, composer, changed)
    }

    fun titleContent(
        titleScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        val dirty: Int =
            when {
                // When the caller leaves the 0xe bits empty, the scope is compared: a differing
                // scope adds 4 and an equal one adds 2. Only those scope bits are passed on to
                // content.
                changed.and(0xe) != 0 -> changed
                composer.changed(titleScope) -> changed or 4
                else -> changed or 2
            }
        if (dirty.and(0x5b).xor(0x12) != 0 || !composer.skipping) {
            content.invoke(titleScope, composer, dirty.and(0xe))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
