/*
 * One shared function object that ignores its argument and returns null.
 */
package product.listing.ui

object NullResultFunction : Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
