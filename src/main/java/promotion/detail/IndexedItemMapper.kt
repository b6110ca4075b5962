package promotion.detail

import promotion.Promotion

/**
 * Key provider for the variant rows: passes each index and its item to [itemContent].
 */
class IndexedItemMapper(
    private val itemContent: (index: Int, item: Promotion.ProductVariant) -> Any,
    private val items: List<Promotion.ProductVariant>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws; the list asks only for indices below the count it was
        // given.
        return itemContent(index, items[index])
    }
}
