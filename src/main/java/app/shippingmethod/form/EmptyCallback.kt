/*
 * Shared no-op callback for slots that require a () -> Unit but should do nothing.
 */
package app.shippingmethod.form

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
