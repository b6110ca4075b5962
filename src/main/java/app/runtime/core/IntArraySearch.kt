/*
 * Binary-searches a sorted IntArray, returning the index of a match or -(insertion point + 1).
 */
package app.runtime.core

fun IntArray.binarySearch(value: Int): Int {
    var low = 0
    var high = lastIndex
    while (low <= high) {
        val mid = (low + high) ushr 1
        val current = get(mid)
        when {
            value > current -> low = mid + 1
            value < current -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}
