package app.shippingmethod.form

import com.linecorp.renvizo.core.model.Place

/**
 * Gives null for every valid index but still checks the bounds.
 */
private class NullItemProvider(
    private val items: List<Place>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index] // will throw IOOBE for invalid index
        return null
    }
}
