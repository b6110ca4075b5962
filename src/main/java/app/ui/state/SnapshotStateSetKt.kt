package app.ui.state

/**
 * Creates a [SnapshotStateSet] with the specified [items].
 *
 * @param items The items to include in the set.
 * @return A new [SnapshotStateSet] containing the provided items.
 */
fun <T> setOf(vararg items: T): SnapshotStateSet<T> {
    // Inside this package, this shadows kotlin.collections.setOf and returns a snapshot-tracked
    // set. Duplicate items collapse.
    val set = SnapshotStateSet<T>()
    set.addAll(items)
    return set
}

/**
 * Converts a [Collection] into a [SnapshotStateSet], enabling state tracking for the set.
 *
 * @return A [SnapshotStateSet] containing all elements from the original collection.
 */
fun <T> Collection<T>.toSnapshotSet(): SnapshotStateSet<T> {
    val set = SnapshotStateSet<T>()
    // Every element is added; duplicates in the collection are kept once.
    set.addAll(this)
    return set
}

/**
 * Toggles the presence of an [element] in the [SnapshotStateSet].
 * If the element exists in the set, it will be removed; otherwise, it will be added.
 *
 * @param element The element to toggle in the set.
 */
fun <T> SnapshotStateSet<T>.toggle(element: T) {
    if (element in this) remove(element) else add(element)
}
