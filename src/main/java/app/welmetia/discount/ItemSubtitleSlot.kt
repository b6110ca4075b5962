/*
 * Renders an item's thumbnail by passing item.imageUrl to ProductListAsyncImage with no modifier,
 * alignment or content description. It does not draw any subtitle text.
 */
package app.welmetia.discount

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.form.EditableItem
import product.listing.ui.ProductListAsyncImage

/**
 * Item thumbnail image.
 */
internal class ItemSubtitleSlot(
    private val item: EditableItem,
) : (l_2, Int) -> Unit {
    override fun invoke(
        composer: l_2,
        changed: Int,
    ) {
        // This slot has no receiver scope, so its test masks changed with 0xB and compares the
        // result with 2. For example, changed = 2 with a skipping composer skips the body, while
        // changed = 0 always runs it.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    1183386076,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscountFormScreen.kt:341)",
                )
            }
            // The trailing arguments 48 and 12 are passed alongside the three null parameters.
            ProductListAsyncImage(
                url = item.imageUrl,
                modifier = null,
                alignment = null,
                contentDescription = null,
                composer = composer,
                48,
                12,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
