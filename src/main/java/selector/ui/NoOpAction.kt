/*
 * A shared no-argument action whose invocation has no effect.
 */
package selector.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
