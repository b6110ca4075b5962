/*
 * Fills a menu row's leading slot by calling the item's own icon composable with the item's name.
 * It skips when the flags show no change and the composer is skipping.
 */
package app.ui.component

import androidx.compose.runtime.Composer
import com.linecorp.renvizo.core.ui.model.MenuItem

/** Leading icon slot for [BottomSheetMenuItem]. */
internal class MenuItemIcon(
    private val item: MenuItem,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed.and(0xb).xor(2) != 0 || !composer.skipping) {
            item.icon.invoke(item.name, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
