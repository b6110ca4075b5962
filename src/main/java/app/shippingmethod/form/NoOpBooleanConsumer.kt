/*
 * Boolean callback that does nothing with the value it receives.
 */
package app.shippingmethod.form

internal class NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
