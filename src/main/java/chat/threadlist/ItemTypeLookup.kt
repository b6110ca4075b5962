package chat.threadlist

class ItemTypeLookup<T>(
    private val list: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read only for its bounds check; every item has the null content type.
        list[index]
        // One shared type lets any item reuse any other item's composition.
        return null
    }
}
