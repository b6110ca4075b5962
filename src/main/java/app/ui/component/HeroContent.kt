/*
 * Forwards a ColumnScope hero slot to the held content and tracks whether the scope changed, so
 * the call can be skipped.
 */
package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal class HeroContent(
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        heroScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        heroContent(heroScope, composer, changed)
    }

    fun heroContent(
        heroScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        val dirty: Int =
            when {
                // Nonzero bits under 0xe mean the caller already stated the scope's state.
                // Otherwise the composer compares it, adding 4 when it differs and 2 when it is
                // equal.
                changed.and(0xe) != 0 -> changed
                composer.changed(heroScope) -> changed or 4
                else -> changed or 2
            }
        // Example: changed = 0x10 with an unchanged scope gives dirty = 0x12. Masked with 0x5b and
        // xored with 0x12 that is 0, so the body is skipped if the composer is skipping.
        if (dirty.and(0x5b).xor(0x12) != 0 || !composer.skipping) {
            content.invoke(heroScope, composer, dirty.and(0xe))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
