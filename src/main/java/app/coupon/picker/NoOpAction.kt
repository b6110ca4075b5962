/*
 * Another empty callback; invoking it has no effect.
 */
package app.coupon.picker

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
