/*
 * Renders the summary column for one editable item. When the item has variants it shows a
 * pluralized variant count; otherwise it shows the price and quota summaries of its first variant.
 * Each branch runs inside its own replace group with a distinct key, so switching branches
 * replaces the old content. As in BackButtonSlot, the column scope's change state is folded into
 * the mask before the 0x5B test.
 */
package app.welmetia.discount

import androidx.compose.runtime.call
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.form.EditableItem
import androidx.compose.foundation.layout.ColumnScope
import res.Plurals
import s0.z3_2
import s2.i_2

/**
 * Shows the variant count for items with variants, otherwise the single variant's price and quota.
 */
internal class ItemColumnSlot(
    private val item: EditableItem,
) : (ColumnScope, l_2, Int) -> Unit {
    override fun invoke(
        `$this$col`: ColumnScope,
        composer: l_2,
        changed: Int,
    ) {
        var changed = changed
        // If bits 0xE are unset, this adds 4 when the column scope changed and 2 otherwise. For
        // example, changed = 0x10 with an unchanged scope becomes 0x12, which a skipping composer
        // then skips.
        if ((changed and 0xE) == 0) {
            changed = changed or (if (composer.changed(`$this$col`)) 4 else 2)
        }
        if ((changed and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    -1183969554,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscountFormScreen.kt:349)",
                )
            }
            if (item.hasVariants) {
                composer.startReplaceGroup(1201786607)
                // The variant count selects the plural form. For example, three variants give the
                // form for 3, and no format arguments are passed.
                val count = item.variants.size
                z3_2.b(i_2.a(Plurals.variantCount, count, arrayOf<Any>(), composer, 0x200), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1fffe)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1201787062)
                // When hasVariants is false, at least one variant is required, because first()
                // throws on an empty list.
                val variant = item.variants.first()
                // The folded change bits, shifted left by 3 and masked with 0x70, are OR-ed with 8
                // and passed to PriceSummary.
                composer.call { PriceSummary(variant, `$this$col`, composer, (changed shl 3) and 0x70 or 8) }
                composer.call { QuotaLimitSummary(variant, null, composer, 8, 1) }
                composer.endReplaceGroup()
            }
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
