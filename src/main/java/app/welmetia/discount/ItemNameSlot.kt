/*
 * Renders an item's name as plain text inside the item's column, using z3_2.b with all other
 * arguments left as zero, null or false.
 */
package app.welmetia.discount

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.form.EditableItem
import androidx.compose.foundation.layout.ColumnScope
import s0.z3_2

/**
 * The class holds only the item, and item.name is read on each run of the body.
 */
internal class ItemNameSlot(
    private val item: EditableItem,
) : (ColumnScope, l_2, Int) -> Unit {
    override fun invoke(
        `$this$WowItemDiscountEditorItem`: ColumnScope,
        composer: l_2,
        changed: Int,
    ) {
        // Unlike ItemColumnSlot, this slot does not fold the scope's change state into changed
        // before comparing the 0x51 bits with 0x10.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    1730114093,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscountFormScreen.kt:347)",
                )
            }
            // The name is passed as it is, with the same trailing 0, 0, 0x1fffe arguments as the
            // title and label slots.
            z3_2.b(item.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                0, 0, 0x1fffe)
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
