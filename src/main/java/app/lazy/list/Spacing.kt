package app.lazy.list

import androidx.compose.foundation.lazy.layout.d0_2
import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.foundation.lazy.layout.v_2
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.snapshots.g_2

/**
 * Keeps parallel arrays of indices and offsets. index and offset expose the smallest index and the
 * smallest offset paired with it.
 */
class Spacing(
    initialIndices: IntArray,
    initialOffsets: IntArray,
    private val fillIndices: (pinnedIndex: Int, itemsCount: Int) -> IntArray
) {
    /**
     * Returns 0 as soon as any index is zero or negative, and 0 for an empty array. For example,
     * [3, 1, 5] gives 1 and [4, -1] gives 0.
     */
    private fun minIndex(indices: IntArray): Int {
        var min = Int.MAX_VALUE
        indices.forEach { index ->
            if (index <= 0) return 0
            min = minOf(min, index)
        }
        return min.takeIf { it != Int.MAX_VALUE } ?: 0
    }

    /**
     * Only entries whose index equals minIndex count. For example, indices [2, 2, 5] with offsets
     * [40, 10, 0] give 10. With no match the result is 0.
     */
    private fun minIndexOffset(indices: IntArray, offsets: IntArray): Int {
        val minIndex = minIndex(indices)
        var offset = Int.MAX_VALUE
        for (i in offsets.indices) {
            if (indices[i] == minIndex) offset = minOf(offset, offsets[i])
        }

        return offset.takeIf { it != Int.MAX_VALUE } ?: 0
    }

    var indices = initialIndices
        private set

    private val indexState = c3_2.a(minIndex(indices))

    var offsets = initialOffsets
        private set

    private val offsetState = c3_2.a(minIndexOffset(indices, offsets))

    private val prefetchState = d0_2(indices.firstOrNull() ?: 0, 90, 200)

    private var lastKey: Any? = null

    // Set once a measure result with items has been received.
    private var initialized = false

    val index: Int get() = indexState.d()

    val offset: Int get() = offsetState.d()

    private fun updateIndex(index: Int) {
        indexState.f(index)
    }

    private fun updateOffset(offset: Int) {
        offsetState.f(offset)
    }

    private fun updateIndicesAndOffsets(newIndices: IntArray, newOffsets: IntArray) {
        indices = newIndices
        updateIndex(minIndex(newIndices))
        offsets = newOffsets
        updateOffset(minIndexOffset(newIndices, newOffsets))
    }

    fun onMeasureResult(result: LazyListMeasureResult) {
        val minIndex = minIndex(result.indices)
        // The key of the first item at the smallest index, or null when no item has that index.
        lastKey = result.items.let {
            for (i in it.indices) if (it[i].index == minIndex) return@let it[i].key
            null
        }
        prefetchState.r(minIndex)

        // Empty results before the first non-empty one leave the initial indices and offsets in
        // place. lastKey and the prefetch call above still run for them.
        if (!initialized && result.itemCount <= 0) return
        initialized = true

        // Update the state without read observation.
        val companion = g_2.e
        val snapshot = companion.d()
        val readObserver = snapshot?.h()
        val previous = companion.f(snapshot)
        try {
            updateIndicesAndOffsets(newIndices = result.indices, newOffsets = result.offsets)
        } finally {
            companion.m(snapshot, previous, readObserver)
        }
    }

    fun findIndicesForKey(itemProvider: u_2, indices: IntArray): IntArray {
        val newFirstVisibleIndex = v_2.a(
            itemProvider,
            lastKey,
            indices.getOrNull(0) ?: 0
        )

        // Indices are refilled only when the found position is outside the current ones. Otherwise
        // they are returned unchanged. Offsets are never touched here.
        if (!indices.contains(newFirstVisibleIndex)) {
            prefetchState.r(newFirstVisibleIndex)
            // Compute the new indices without read observation.
            val companion = g_2.e
            val snapshot = companion.d()
            val readObserver = snapshot?.h()
            val previous = companion.f(snapshot)
            val newIndices = try {
                fillIndices(newFirstVisibleIndex, indices.size)
            } finally {
                companion.m(snapshot, previous, readObserver)
            }
            return newIndices.also {
                this.indices = it
                updateIndex(minIndex(it))
            }
        }

        return indices
    }

    fun setOffsets(newOffsets: IntArray) {
        offsets = newOffsets
        updateOffset(minIndexOffset(indices, newOffsets))
    }

    fun getPrefetchState(): d0_2 = prefetchState

    /**
     * Every slot gets the same offset. lastKey is cleared so a stale key is not passed on to later
     * lookups.
     */
    fun reset(index: Int, offset: Int) {
        val newIndices = fillIndices(index, indices.size)
        updateIndicesAndOffsets(
            newIndices = newIndices,
            newOffsets = IntArray(newIndices.size) { offset }
        )

        prefetchState.r(index)
        lastKey = null
    }
}
