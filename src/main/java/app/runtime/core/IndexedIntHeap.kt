/*
 * Stores values and their handles in parallel arrays laid out as a binary min-heap. links serves
 * both as the free list of unused handles and as the map from each live handle to its heap slot.
 * add takes a handle and sifts up, remove moves the last slot into the vacated one and sifts both
 * ways, and swap keeps links current.
 */
package app.runtime.core

/**
 * Min-heap of ints with O(log N) add/remove (including remove of a
 * previously-added value) and O(1) peek. `add` returns a handle for the
 * added value.
 *
 * `remove` must be called with the handle returned by `add`.
 */
class IndexedIntHeap {
    private var size = 0
    private var values: IntArray = IntArray(16)
    private var handles: IntArray = IntArray(16)
    /**
     * Starts as the free chain 0 → 1 → 2 and so on; once a handle is taken, its entry holds that
     * handle's heap index instead.
     */
    private var links: IntArray = IntArray(16) { it + 1 }
    private var freeHead = 0

    private fun allocate(): Int {
        // freeHead reaches links.size once every handle has been taken, for example on the 17th
        // add with nothing removed. The grown array keeps the old entries and chains the new ones.
        if (freeHead >= links.size) {
            val newSize = links.size * 2
            val newLinks = IntArray(newSize) { it + 1 }
            links.copyInto(destination = newLinks)
            links = newLinks
        }
        val h = freeHead
        freeHead = links[h]
        return h
    }

    private fun free(handle: Int) {
        links[handle] = freeHead
        freeHead = handle
    }

    private fun ensureCapacity(min: Int) {
        if (min <= values.size) return
        val newSize = values.size * 2
        val newValues = IntArray(newSize)
        val newHandles = IntArray(newSize)
        values.copyInto(destination = newValues)
        handles.copyInto(destination = newHandles)
        values = newValues
        handles = newHandles
    }

    private fun swap(a: Int, b: Int) {
        val tv = values[a]
        values[a] = values[b]
        values[b] = tv
        val th = handles[a]
        handles[a] = handles[b]
        handles[b] = th
        links[handles[a]] = a
        links[handles[b]] = b
    }

    private fun siftDown(start: Int) {
        var i = start
        val half = size shr 1
        while (i < half) {
            val right = (i + 1) shl 1
            val left = right - 1
            if (right < size) {
                val rightValue = values[right]
                if (rightValue < values[left]) {
                    if (rightValue < values[i]) {
                        swap(right, i)
                        i = right
                        continue
                    }
                    return
                }
            }
            if (values[left] >= values[i]) break
            swap(left, i)
            i = left
        }
    }

    private fun siftUp(start: Int) {
        val x = values[start]
        var i = start
        while (i > 0) {
            // Parses as ((1 + i) ushr 1) - 1, which is (i - 1) / 2: slots 1 and 2 map to 0, and
            // slot 3 maps to 1.
            val parent = (1 + i ushr 1) - 1
            if (values[parent] <= x) break
            swap(parent, i)
            i = parent
        }
    }

    fun add(value: Int): Int {
        ensureCapacity(size + 1)
        val index = size++
        val handle = allocate()
        values[index] = value
        handles[index] = handle
        links[handle] = index
        siftUp(index)
        return handle
    }

    fun peekOrDefault(defaultValue: Int): Int {
        return if (size > 0) values[0] else defaultValue
    }

    fun remove(handle: Int) {
        val index = links[handle]
        // The last value lands in the vacated slot and may be smaller or larger than its new
        // neighbours, so both sifts run. Removing the last slot swaps it with itself, and then
        // neither sift moves anything.
        swap(index, size - 1)
        --size
        siftUp(index)
        siftDown(index)
        free(handle)
    }
}
