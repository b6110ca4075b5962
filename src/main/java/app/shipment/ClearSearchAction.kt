/*
 * Click handler object that runs the supplied clear callback when invoked.
 */
package app.shipment

internal class ClearSearchAction(
    private val onClear: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClear()
    }
}
