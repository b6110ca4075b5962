/*
 * Calls onResult with false when invoked, and does nothing if null.
 */
package ui.form

internal class FalseCallback(
    private val onResult: ((Boolean) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onResult?.invoke(false)
    }
}
