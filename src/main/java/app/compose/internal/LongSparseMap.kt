package app.compose.internal

// Immutable map from sorted long keys to values; put returns a new copy
// that leaves out entries whose value is null.
internal class LongSparseMap(
  private val size: Int,
  private val keys: LongArray,
  private val values: Array<Any?>,
) {
  /**
   * This gives null both for a missing key and for a key stored with a null value.
   */
  fun get(key: Long) = indexOf(key).let {
    if (it >= 0) values[it] else null
  }

  /**
   * Perform a binary search for [key] in the [keys] array up to
   * the range of valid [size].
   *
   * If the [key] is found, the resolved index is returned
   *
   * If the [key] is not found, a negative value is returned
   */
  private fun indexOf(key: Long): Int {
    // An empty map always yields -1.
    var index = -1
    if (size != 0) {
      var left = 0
      var right = size - 1
      // A map with one entry is compared directly, without running the search loop.
      if (right == 0) {
        if (keys[0] == key) index = 0 else if (keys[0] > key) index = -2
        return index
      }

      while (left <= right) {
        // Infix ushr binds looser than +, so this is (left + right) ushr 1. The unsigned shift
        // keeps the midpoint non-negative.
        val middle = left + right ushr 1
        val current = keys[middle] - key
        if (current < 0L) left = middle + 1
        else if (current > 0L) right = middle - 1
        else return middle
      }

      // A miss returns -(left + 1). For example, keys [2, 5] searched for 3 end with left = 1 and
      // return -2.
      index = -(left + 1)
    }

    return index
  }

  /**
   * Only entries with non-null values are copied, plus the new pair. For example, keys [1, 4] with
   * values [a, null] and put(3, x) give keys [1, 3].
   */
  fun put(key: Long, value: Any?): LongSparseMap {
    val max = size
    val occupied = values.count { it != null }
    val keysLen = occupied + 1
    val k = LongArray(keysLen)
    val v = arrayOfNulls<Any>(keysLen)

    // A keysLen of 1 means no old value is non-null, so only the new pair is stored.
    if (keysLen > 1) {
      var key1 = 0
      var i = 0
      // Old entries are copied until the first key larger than the new one, and the new pair goes
      // in at that point.
      while (key1 < keysLen && i < max) {
        val oldKey = keys[i]
        val oldValue = values[i]
        if (oldKey > key) {
          k[key1] = key
          v[key1++] = value
          break
        }

        if (oldValue != null) {
          k[key1] = oldKey
          v[key1++] = oldValue
        }

        i++
      }

      // No larger key was found, so the new pair is placed last, at index occupied.
      if (i == max) {
        k[occupied] = key
        v[occupied] = value
      } else {
        while (key1 < keysLen) {
          val oldKey = keys[i]
          val oldValue = values[i]
          if (oldValue != null) {
            k[key1] = oldKey
            v[key1++] = oldValue
          }

          i++
        }
      }
    } else {
      k[0] = key
      v[0] = value
    }

    return LongSparseMap(keysLen, k, v)
  }

  /**
   * Unlike put, this writes into this instance's values array. It returns false and changes
   * nothing when the key is absent.
   */
  fun replace(key: Long, value: Any?): Boolean = indexOf(key).let {
    if (it >= 0) values[it] = value
    return@let it >= 0
  }
}
