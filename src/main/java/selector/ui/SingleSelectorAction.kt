/*
 * Binds an index, a value and a flag to a three-argument action, turning it into a no-argument
 * callback.
 */
package selector.ui

internal class SingleSelectorAction(
    private val action: (Int, Any?, Boolean) -> Unit,
    private val index: Int,
    private val value: Any?,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        action(index, value, flag)
    }
}
