/*
 * Forwards to the org.burnoutcrew.reorderable library under the same names, unchanged. The state
 * from rememberReorderableLazyListState is what the modifiers and ReorderableItem take.
 */
package ui.reorder

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.burnoutcrew.reorderable.ReorderableState
import org.burnoutcrew.reorderable.detectReorder as libraryDetectReorder
import org.burnoutcrew.reorderable.detectReorderAfterLongPress as libraryDetectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable as libraryReorderable

// The served reorder library (org.burnoutcrew.composereorderable) under the names that the reordering screens import.

typealias ItemPosition = org.burnoutcrew.reorderable.ItemPosition

/**
 * Applies the library's reorderable modifier for the given state.
 */
fun Modifier.reorderable(state: ReorderableState<*>): Modifier = libraryReorderable(state)

/**
 * Uses detectReorder, which starts a drag on the element's own gesture.
 */
fun Modifier.detectReorder(state: ReorderableState<*>): Modifier = libraryDetectReorder(state)

/**
 * Uses detectReorderAfterLongPress, which starts the drag only after a long press.
 */
fun Modifier.detectReorderAfterLongPress(state: ReorderableState<*>): Modifier = libraryDetectReorderAfterLongPress(state)

/**
 * onMove receives the dragged item's from and to positions and must update the list's order
 * itself.
 */
@Composable
fun rememberReorderableLazyListState(onMove: (ItemPosition, ItemPosition) -> Unit) =
    org.burnoutcrew.reorderable.rememberReorderableLazyListState(onMove = onMove)

/**
 * key should match the lazy item's key so the library can follow the item while it moves; content
 * gets isDragging.
 */
@Composable
fun ReorderableItem(
    state: ReorderableState<*>,
    key: Any?,
    modifier: Modifier = Modifier,
    defaultDraggingModifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) = org.burnoutcrew.reorderable.ReorderableItem(state, key, modifier, defaultDraggingModifier, content = content)
