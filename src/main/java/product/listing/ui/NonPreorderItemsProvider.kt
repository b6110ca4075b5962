package product.listing.ui

import app.ui.state.FilterTagSelectionState
import app.product.filter.FilterTag2

/**
 * Each call reads source.items again, so the result follows the current selection and leaves out
 * both preorder tags.
 */
class NonPreorderItemsProvider(
    private val source: FilterTagSelectionState<FilterTag2>,
) : () -> List<FilterTagSelectionState.Item<FilterTag2>> {
    override fun invoke(): List<FilterTagSelectionState.Item<FilterTag2>> {
        return source.items.filterNot { item ->
            item.tag == FilterTag2.PreorderEnabled || item.tag == FilterTag2.PreorderDisabled
        }
    }
}
