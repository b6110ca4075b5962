/*
 * Empty dismiss handler for the onboarding-required popup; invoking it does nothing.
 */
package app.shippingmethod.form

internal object RegistrationNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
