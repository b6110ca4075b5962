package promotion.detail

import promotion.Promotion

/**
 * Content type provider for the variant rows; every row has a null content type.
 */
class NullItemKey(
    private val items: List<Promotion.ProductVariant>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here before null is returned.
        items[index]
        return null
    }
}
