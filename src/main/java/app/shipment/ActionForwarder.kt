/*
 * Wraps a callback in a class whose invoke forwards straight to it.
 */
package app.shipment

internal class ActionForwarder(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
