/*
 * Exposes lists of Error per key as a MutableMap backed by a Compose SnapshotStateMap, and
 * delegates StateObject to that map so snapshot reads and writes are tracked. Every write path
 * (constructor, put, putIfAbsent, putAll, update) converts incoming lists to persistent lists,
 * which clear and remove then rely on when they cast or copy. Lookups, containsKey and size go
 * through errorsFor, hasErrorsFor and errorCount instead of the raw map. Clearing or removing
 * keeps each key and only empties its list.
 */
package app.ui.state

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.StateObject
import error.Error
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class ErrorMap private constructor(private val errors: SnapshotStateMap<Any?, List<Error>>) :
    MutableMap<Any?, List<Error>>, StateObject by errors {
    /**
     * Initial lists are copied as persistent lists so the cast in clear holds for them.
     */
    constructor(initialErrors: Map<Any?, List<Error>> = emptyMap()) : this(
        SnapshotStateMap<Any?, List<Error>>().apply {
            initialErrors.forEach { (key, value) -> put(key, value.toPersistentList()) }
        }
    )

    override fun containsValue(value: List<Error>) = errors.containsValue(value)

    override fun get(key: Any?) = errors.errorsFor(key)

    // Keeps every key but empties its error list.
    override fun clear() {
        errors.forEach { (key, value) ->
            errors[key] = (value as PersistentList<Error>).clear()
        }
    }

    override fun containsKey(key: Any?) = errors.hasErrorsFor(key)

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, List<Error>>>
        get() = errors.entries

    /**
     * Emptiness follows size, which comes from errorCount() rather than the number of keys.
     */
    override fun isEmpty() = size == 0

    override val keys: MutableSet<Any?>
        get() = errors.keys

    override val size: Int
        get() = errors.errorCount()

    override val values: MutableCollection<List<Error>>
        get() = errors.values

    /**
     * Returns the list previously stored under the key, or null.
     */
    override fun put(key: Any?, value: List<Error>) = errors.put(key, value.toPersistentList())

    override fun putIfAbsent(key: Any?, value: List<Error>) =
        errors.putIfAbsent(key, value.toPersistentList())

    override fun putAll(from: Map<out Any?, List<Error>>) {
        errors.putAll(from.mapValues { it.value.toPersistentList() })
    }

    // Does not drop the key: its error list is replaced by an empty one, which is returned.
    override fun remove(key: Any?): List<Error>? =
        errors[key]?.toPersistentList()?.clear()?.also { errors[key] = it }

    /**
     * A plain copy of the current contents, detached from later snapshot writes.
     */
    val errorMap: Map<Any?, List<Error>> get() = errors.toMap()

    /**
     * The key is inserted with an empty list even if the block adds nothing; the block edits a
     * mutable copy, which is written back in one assignment.
     */
    fun update(key: Any?, update: MutableList<Error>.() -> Unit) {
        val list = errors.getOrPut(key) { persistentListOf() }.toMutableList()
        update.invoke(list)
        errors[key] = list.toPersistentList()
    }

    companion object
}
