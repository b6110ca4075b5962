/*
 * Defers a call: invoke() runs block with the index, key and flag stored at construction.
 */
package selector.ui

internal class DeferredInvoke(
    private val block: Function3<Int, Any?, Boolean, Unit>,
    private val index: Int,
    private val key: Any?,
    private val value: Boolean
) : Function0<Unit> {
    override fun invoke() {
        block.invoke(index, key, value)
    }
}
