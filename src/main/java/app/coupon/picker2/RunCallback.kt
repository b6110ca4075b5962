/*
 * Wraps a callback in a function object that calls it on each invoke.
 */
package app.coupon.picker2

private class RunCallback(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
