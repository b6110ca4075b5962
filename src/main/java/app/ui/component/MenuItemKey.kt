package app.ui.component

import com.linecorp.renvizo.core.ui.model.MenuItem

/** Content type for each row of [LazyListScope.items]; always null. */
class MenuItemKey(
    private val items: List<MenuItem>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // The result is discarded, but an index outside items still throws
        // IndexOutOfBoundsException.
        items.get(index = p1)
        return null
    }
}
