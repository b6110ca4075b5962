/*
 * Defines a reusable callback that takes no arguments and does nothing.
 */
package app.shippingmethod.form

val NoOpAction = object : () -> Unit {
    override fun invoke() = Unit
}
