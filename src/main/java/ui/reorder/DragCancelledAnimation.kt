package ui.reorder

import androidx.compose.ui.geometry.Offset

/** Where a dragged item sits in the list: its index and key. */
data class DragPosition(val index: Int = 0, val key: Any? = null)

/** How a reorder drag that was let go animates the item back: which item is returning and its offset meanwhile. */
interface DragCancelledAnimation {
    val position: DragPosition?

    val offset: Offset

    suspend fun dragCancelled(position: DragPosition, offset: Offset)
}
