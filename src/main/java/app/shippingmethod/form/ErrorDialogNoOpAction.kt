/*
 * Empty dismiss handler for the error dialog; invoking it does nothing.
 */
package app.shippingmethod.form

internal object ErrorDialogNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
