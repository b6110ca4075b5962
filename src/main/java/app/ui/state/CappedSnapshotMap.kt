/*
 * Wraps a Compose snapshot map of Identifiable values, capped at maxCount, with a plain side map
 * holding the order in which each key was first added. Writes record an order and then write
 * through, while remove and clear drop both. Snapshot records and merges are forwarded, so Compose
 * tracks this object as the wrapped map, and sortedValues reads the recorded orders.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import com.linecorp.renvizo.core.model.Identifiable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class CappedSnapshotMap<K, V: Identifiable<out K>> private constructor(
    val maxCount: Int,
    private val delegate: SnapshotStateMap<K, V>
): StateObject, MutableMap<K, V> {
    constructor(maxCount: Int): this(maxCount, mutableStateMapOf<K, V>())

    /**
     * Truncates to the first maxCount pairs only when enforceMaxCountOnInit is set. Each key's
     * order is its list index, so a repeated key keeps its last value and index:
     * [(a,x),(b,y),(a,z)] gives a=z with order 2 and b=y with order 1.
     */
    constructor(
        maxCount: Int,
        initial: List<Pair<K, V>>,
        enforceMaxCountOnInit: Boolean = false
    ): this(
        maxCount = maxCount,
        delegate = mutableStateMapOf(
            *(if (enforceMaxCountOnInit) initial.take(maxCount) else initial).toTypedArray()
        )
    ) {
        val keyedList = if (enforceMaxCountOnInit) initial.take(maxCount) else initial
        insertionOrders.putAll(keyedList.mapIndexed { index, pair -> pair.first to index })
    }

    constructor(
        maxCount: Int,
        initial: Map<K, V>,
        enforceMaxCountOnInit: Boolean = false
    ): this(maxCount, initial.map { it.key to it.value }, enforceMaxCountOnInit)

    // Order in which keys were first added, used by sortedValues()
    private val insertionOrders = mutableMapOf<K, Int>()

    /**
     * True while one more entry fits: with maxCount 3, size 2 gives 3 <= 3, and size 3 gives
     * false.
     */
    fun hasRoom(): Boolean = size + 1 <= maxCount

    override val size: Int
        get() = delegate.size
    override val values: MutableCollection<V>
        get() = delegate.values

    override fun putAll(from: Map<out K, V>) {
        // Checks the union of keys, so overlapping keys count once: with maxCount 3 and keys {a,
        // b}, adding {b, c} passes, while {c, d} makes four and the whole batch is skipped.
        if ((from.keys + keys).size > maxCount) return
        from.entries.forEach { insertionOrders.putIfAbsent(it.key, nextInsertionOrder()) }
        delegate.putAll(from)
    }

    fun removeKey(key: K) {
        remove(key)
    }

    /**
     * One above the highest recorded order, or 0 when none is recorded: orders 0 and 4 give 5.
     */
    protected fun nextInsertionOrder(): Int =
        (insertionOrders.maxOfOrNull { it.value } ?: -1) + 1

    override val firstStateRecord: StateRecord
        get() = delegate.firstStateRecord

    override fun prependStateRecord(value: StateRecord) = delegate.prependStateRecord(value)

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? = delegate.mergeRecords(previous, current, applied)

    // Override certain MutableMap functions to impose a hard count cap

    override fun clear() {
        insertionOrders.clear()
        delegate.clear()
    }

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    override fun get(key: K): V? = delegate[key]

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = delegate.entries
    override val keys: MutableSet<K>
        get() = delegate.keys

    /**
     * When there is no room, nothing is written and null is returned.
     */
    override fun put(key: K, value: V): V? = if (hasRoom()) {
        insertionOrders.putIfAbsent(key, nextInsertionOrder())
        delegate.put(key, value)
    } else null

    override fun putIfAbsent(key: K, value: V): V? = if (hasRoom()) {
        insertionOrders.putIfAbsent(key, nextInsertionOrder())
        delegate.putIfAbsent(key, value)
    } else null

    override fun remove(key: K): V? {
        insertionOrders.remove(key)
        return delegate.remove(key)
    }

    fun putById(value: V) {
        put(value.id, value)
    }

    /**
     * Values come out in recorded first-added order: orders a→2 and b→0 yield b's value, then a's.
     */
    fun sortedValues(): ImmutableList<V> = this
        .map { Pair(it.key, it.value) }
        .sortedBy { insertionOrders[it.first] }
        .map { it.second }
        .toImmutableList()

    fun toggle(value: V) {
        if (value.id in this) remove(value.id) else put(value.id, value)
    }
}
