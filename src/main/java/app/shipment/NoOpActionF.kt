/*
 * Function object whose invoke does nothing, usable wherever a callback is needed.
 */
package app.shipment

internal object NoOpActionF : () -> Unit {
    override fun invoke() {}
}
