/*
 * A shared do-nothing callback for parameters that require a function.
 */
package coupon.editor

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
