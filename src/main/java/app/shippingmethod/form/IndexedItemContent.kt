package app.shippingmethod.form

import com.linecorp.renvizo.core.model.Place

// Resolves the item key for a position from the list item
private class IndexedItemContent(
    private val content: (index: Int, item: Place) -> Any?,
    private val items: List<Place>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = content(index, items[index])
}
