/*
 * Exposes a Compose snapshot map with Unit values as a mutable set. Elements are its keys, most
 * set operations run on its key view, and snapshot records and merges are forwarded so Compose
 * tracks reads and writes.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord

class SnapshotStateSet<T> private constructor(
    private val delegate: SnapshotStateMap<T, Unit>
): StateObject, MutableSet<T> {
    constructor(): this(mutableStateMapOf<T, Unit>())

    private val keys = delegate.keys

    override val firstStateRecord: StateRecord
        get() = delegate.firstStateRecord

    override fun prependStateRecord(value: StateRecord) = delegate.prependStateRecord(value)

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? = delegate.mergeRecords(previous, current, applied)

    override val size: Int get() = keys.size
    override fun clear() = keys.clear()

    /**
     * put returns the previous value, which is null only for a new key, so adding a present
     * element returns false.
     */
    override fun add(element: T): Boolean = delegate.put(element, Unit) == null

    /**
     * map runs add on every element before any checks the results, so none is skipped: adding [a,
     * b] when a is present gives [false, true] and returns true.
     */
    override fun addAll(elements: Collection<T>): Boolean = elements.map(::add).any { it }

    override fun contains(element: T): Boolean = keys.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = keys.containsAll(elements)

    override fun isEmpty(): Boolean = keys.isEmpty()

    override fun iterator(): MutableIterator<T> = keys.iterator()

    override fun remove(element: T): Boolean = keys.remove(element)

    override fun removeAll(elements: Collection<T>): Boolean = keys.removeAll(elements)

    override fun retainAll(elements: Collection<T>): Boolean = keys.retainAll(elements)
}
