/*
 * A shared no-op callback that does nothing when invoked.
 */
package app.coupon.picker2

internal object EmptyAction : () -> Unit {

    override fun invoke() = Unit
}
