/*
 * Drives long-press drag reordering of RecyclerView rows, plus swiping toward the end edge when a
 * swipe handler is given. Each move goes to onItemMove as a from/to pair, and the held flag of the
 * row's holder is true from drag start until clearView.
 */
package app.selravex

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe directions are 0, which disables swiping, when onItemSwiped is null.
 */
class ReorderItemTouchCallback(
    private val onItemMove: (Int, Int) -> Boolean,
    private val onItemSwiped: ((Int) -> Unit)? = null,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, if (onItemSwiped != null) ItemTouchHelper.END else 0) {

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Holders must be the adapter's TagViewHolder, or the cast throws.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            (viewHolder as SelraVexListViewAdapter.TagViewHolder).held.value = true
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemSwiped?.invoke(viewHolder.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as SelraVexListViewAdapter.TagViewHolder).held.value = false
    }

    override fun getBoundingBoxMargin(): Int {
        return 4
    }

    /**
     * A row counts as swiped once it has moved a tenth of its width.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.1f
    }

    /**
     * Drag starts on a long press of a row, as the rows have no drag handle.
     */
    override fun isLongPressDragEnabled(): Boolean = true

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Every move is accepted; onMoved then reports it and ignores the result of onItemMove.
        return true
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPosition: Int,
        target: RecyclerView.ViewHolder,
        toPosition: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, viewHolder, fromPosition, target, toPosition, x, y)
        onItemMove(fromPosition, toPosition)
    }
}
