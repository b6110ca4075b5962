/*
 * A function object that returns null for any input, used as a contentType.
 */
package app.coupon.picker

object ItemTypeNone : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
