/*
 * Gives every PersistentList a subList that stays persistent. The default wraps the list in a
 * private view that shifts indices by its start offset. Nested subLists collapse onto the original
 * list instead of stacking views.
 */
package app.collections

import app.collections.internal.checkElementIndex
import app.collections.internal.checkRangeIndexes

/**
 * A read-only [List] whose [subList] is again a [PersistentList].
 */
interface PersistentList<out E> : List<E>, PersistentCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> =
        PersistentSubList(this, fromIndex, toIndex)

    /**
     * A view of [list] from [fromIndex] (inclusive) to [toIndex] (exclusive).
     */
    private class PersistentSubList<E>(
        private val list: PersistentList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {

        override val size: Int

        init {
            // The range is validated against the backing list before size is derived from it.
            checkRangeIndexes(fromIndex, toIndex, list.size)
            size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            checkElementIndex(index, size)

            // The index is checked against the view's size, not the backing list's, before being
            // shifted by fromIndex.
            return list[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            checkRangeIndexes(fromIndex, toIndex, this.size)

            // Offsets are relative to this view; for example, a view starting at 2 given
            // subList(1, 3) maps to list indices 3 until 5.
            return PersistentSubList(list, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
