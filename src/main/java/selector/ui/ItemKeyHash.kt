/*
 * Hashes a key with hashCode, and a null key maps to zero.
 */
package selector.ui

internal object ItemKeyHash : (Any?) -> Int {
    override fun invoke(key: Any?): Int = key?.hashCode() ?: 0
}
