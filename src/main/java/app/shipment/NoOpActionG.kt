/*
 * Function object whose invoke does nothing, usable wherever a callback is needed.
 */
package app.shipment

internal object NoOpActionG : () -> Unit {
    override fun invoke() {}
}
