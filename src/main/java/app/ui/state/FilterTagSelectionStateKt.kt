package app.ui.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps the input order. A list with nothing selected emits an empty list.
 */
fun <T> Flow<List<FilterTagSelectionState.Item<T>>>.filterSelectedItems(): Flow<List<T>> =
    map { items ->
        items.filter(FilterTagSelectionState.Item<T>::selected).map { it.tag }
    }

/** The same, given the tags' flow as an argument (the promotion editor's call form). */
@JvmName("filterSelectedItemsOf")
fun <T> filterSelectedItems(items: Flow<List<FilterTagSelectionState.Item<T>>>): Flow<List<T>> = items.filterSelectedItems()
