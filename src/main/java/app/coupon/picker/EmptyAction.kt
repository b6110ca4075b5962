/*
 * A do-nothing callback, usable wherever a non-null () -> Unit is required.
 */
package app.coupon.picker

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
