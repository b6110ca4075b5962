/*
 * Builds each item's key by passing its index and its list item to content.
 */
package chat.threadlist

class IndexedItemKeyFunction<T>(
    private val content: (Int, T) -> Any,
    private val list: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return content(index, list[index])
    }
}
