/*
 * Empty dismiss handler for the pending-onboarding popup; invoking it does nothing.
 */
package app.shippingmethod.form

internal object PopupNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
