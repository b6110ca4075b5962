/*
 * Maps a key to key.hashCode(), which Kotlin returns as 0 for null.
 */
package selector.ui

internal object HashCodeKeyMapper : Function1<Any?, Int> {
    override fun invoke(key: Any?): Int = key.hashCode()
}
