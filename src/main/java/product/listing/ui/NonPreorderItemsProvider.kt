/*
 * Supplies filter tag items as a no-argument function that reads source.items on each call and
 * drops both preorder tags.
 */
package product.listing.ui

import app.ui.state.FilterTagSelectionState
import app.product.filter.FilterTag

class NonPreorderItemsProvider(
    private val source: FilterTagSelectionState<FilterTag>,
) : () -> List<FilterTagSelectionState.Item<FilterTag>> {
    override fun invoke(): List<FilterTagSelectionState.Item<FilterTag>> {
        return source.items.filterNot { item ->
            item.tag == FilterTag.PreorderEnabled || item.tag == FilterTag.PreorderDisabled
        }
    }
}
