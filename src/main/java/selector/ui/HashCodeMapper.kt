/*
 * Maps any value to it.hashCode(); a null value yields 0 in Kotlin.
 */
package selector.ui

internal object HashCodeMapper : Function1<Any?, Int> {
    override fun invoke(it: Any?): Int = it.hashCode()
}
