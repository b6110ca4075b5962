/*
 * Keeps a list of tags, each with a selected flag, whose source of truth is a MutableStateFlow.
 * Each change replaces the whole list with edited copies of the items. A coroutine in the given
 * scope copies every emitted list into a snapshot state list, exposed as items and used as the
 * delegated StateObject so Compose observes it. Because of that, items catches up only once the
 * collector runs, while selectedItems and selectedTags read the flow value directly.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateObject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class FilterTagSelectionState<T> private constructor(
    possibleValues: List<T>,
    coroutineScope: CoroutineScope,
    private val defaultSelection: Boolean,
    private val allowAdhocValues: Boolean,
    private val tagsState: SnapshotStateList<Item<T>>,
) : StateObject by tagsState {
    /**
     * Every possible value starts with the same selection, set by defaultSelection.
     */
    private val itemsState =
        MutableStateFlow(possibleValues.map { Item(it, selected = defaultSelection) })
    val items: List<Item<T>> = tagsState
    val itemsFlow: StateFlow<List<Item<T>>> = itemsState.asStateFlow()

    init {
        // Mirror every emitted item list into the snapshot-backed list.
        coroutineScope.launch {
            itemsFlow.collectLatest {
                // Clearing before adding makes the snapshot list an exact copy of the emission.
                tagsState.clear()
                tagsState.addAll(it)
            }
        }
    }

    fun deselectAll() {
        itemsState.value = itemsState.value.map { it.copy(selected = false) }
    }

    val selectedItems: List<Item<T>>
        get() = itemsState.value.filter { it.selected }.toPersistentList()

    /**
     * Built as a set, so equal tags from several items show up once.
     */
    val selectedTags: Set<T>
        get() {
            return selectedItems.map { it.tag }.toPersistentSet()
        }

    open fun select(target: T) {
        // Only the first item with a matching tag is changed.
        val idx = itemsState.value.indexOfFirst { item -> item.tag == target }
        if ((idx >= 0) && (idx < itemsState.value.count())) {
            itemsState.value = itemsState.value.toMutableList().apply {
                this[idx] = this[idx].copy(selected = true)
            }
        } else if (allowAdhocValues) {
            itemsState.value += Item(target, selected = true)
        }
    }

    /**
     * Unknown tags are ignored here, even when ad hoc values are allowed.
     */
    open fun toggle(target: T) {
        val idx = itemsState.value.indexOfFirst { item -> item.tag == target }
        if (idx >= 0) itemsState.value = itemsState.value.toMutableList().apply {
            val iot = this[idx]
            this[idx] = iot.copy(selected = !iot.selected)
        }
    }

    data class Item<T>(
        val tag: T,
        val selected: Boolean
    )

    /**
     * The public constructor supplies a fresh snapshot list for the mirrored items.
     */
    constructor(
        possibleValues: List<T>,
        coroutineScope: CoroutineScope,
        defaultSelection: Boolean = false,
        allowAdhocValues: Boolean = false
    ) : this(
        possibleValues,
        coroutineScope,
        defaultSelection,
        allowAdhocValues,
        mutableStateListOf()
    )
}
