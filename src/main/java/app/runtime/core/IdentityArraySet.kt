/*
 * Keeps hashes and values as parallel arrays sorted by hash, so a lookup binary-searches the
 * hashes and then compares candidates by identity. add finds the slot through findIndex, which
 * hands hash collisions to findInHash, and then shifts or regrows both arrays together.
 */
package app.runtime.core

import androidx.compose.runtime.WeakReference
import androidx.compose.runtime.identityHashCode

/**
 * Set of weakly held values, kept sorted by identity hash; values that share
 * a hash are found by scanning their neighbours.
 */
class IdentityArraySet<T> {
    var size = 0
    var hashes: IntArray = IntArray(16)
        private set
    var values: Array<WeakReference<T>?> = arrayOfNulls<WeakReference<T>>(16)
        private set

    /**
     * Returns the value's index, or -(insertion point + 1) when it is absent; for hashes [3, 7, 9]
     * and hash 8 the loop ends with low = 2 and returns -3.
     */
    private fun findIndex(value: T, hash: Int): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = hashes[mid]
            when {
                midVal < hash -> low = mid + 1
                midVal > hash -> high = mid - 1
                else -> {
                    val cur = values[mid]?.get()
                    if (value === cur) return mid
                    return findInHash(mid, value, hash)
                }
            }
        }

        return (low + 1).unaryMinus()
    }

    /**
     * Scans left and then right across the run of equal hashes. A miss returns -(j + 1), with j
     * just past the run, so add inserts after it. Cleared references give null and never match a
     * non-null value.
     */
    private fun findInHash(midIndex: Int, value: T, valueHash: Int): Int {
        var i = midIndex - 1
        while (i > -1 && hashes[i] == valueHash) {
            val cur = values[i]?.get()
            if (cur === value) return i
            i--
        }
        var j = midIndex + 1
        while (j < size && hashes[j] == valueHash) {
            val cur = values[j]
            if (cur?.get() === value) return j
            j++
        }

        return (j + 1).unaryMinus()
    }

    fun add(value: T): Boolean {
        val valueHash = identityHashCode(value)
        val foundIndex = if (size > 0) {
            val idx = findIndex(value, valueHash)
            if (idx >= 0) return false
            idx
        } else {
            -1
        }
        val index = -(foundIndex + 1)

        val valuesArray = values
        // When the arrays are full they double, and the copy leaves a gap at index. Otherwise
        // copyInto shifts the tail right by one, and it copes with the overlapping ranges.
        if (size == valuesArray.size) {
            val newValues = arrayOfNulls<WeakReference<T>>(valuesArray.size * 2)
            val newHashes = IntArray(valuesArray.size * 2)
            valuesArray.copyInto(newValues, 0, 0, index)
            valuesArray.copyInto(newValues, index + 1, index, size)
            hashes.copyInto(newHashes, 0, 0, index)
            hashes.copyInto(newHashes, index + 1, index, size)
            values = newValues
            hashes = newHashes
        } else {
            valuesArray.copyInto(valuesArray, index + 1, index, size)
            hashes.copyInto(hashes, index + 1, index, size)
        }

        values[index] = WeakReference<T>(value)
        hashes[index] = valueHash
        size++
        return true
    }
}
