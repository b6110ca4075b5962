/*
 * Composes a menu row's label by passing the item's name to z3_2.b; every other argument is a
 * zero, null or false value. It skips when its flags show no change and the composer is skipping.
 */
package app.ui.component

import androidx.compose.runtime.Composer
import com.linecorp.renvizo.core.ui.model.MenuItem
import s0.z3_2

/**
 * Label text for a menu row.
 */
internal class MenuItemLabel(
    private val item: MenuItem,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed.and(0xb).xor(2) != 0 || !composer.skipping) {
            // The item's name is the only value taken from the menu item here, so a name change is
            // the only item change this label reflects.
            z3_2.b(
                item.name,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
