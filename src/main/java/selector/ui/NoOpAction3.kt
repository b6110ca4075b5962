/*
 * An object whose invoke() does nothing and simply returns Unit.
 */
package selector.ui

internal object NoOpAction3 : Function0<Unit> {
    override fun invoke() = noOp()
    private fun noOp() = Unit
}
