/*
 * Function object whose invoke does nothing, usable wherever a callback is needed.
 */
package app.shipment

internal object NoOpActionC : () -> Unit {
    override fun invoke() {}
}
