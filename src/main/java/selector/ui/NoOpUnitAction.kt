/*
 * A no-argument action that does nothing; invoke() just returns Unit.
 */
package selector.ui

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() = noOp()
    private fun noOp() = Unit
}
