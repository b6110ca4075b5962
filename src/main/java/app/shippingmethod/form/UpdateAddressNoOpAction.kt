/*
 * Empty handler for the update-address popup; invoking it does nothing.
 */
package app.shippingmethod.form

internal object UpdateAddressNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
