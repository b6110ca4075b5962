package app.coupon.listing

/**
 * A one-argument function that ignores its input and returns null.
 */
private object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? = null
}
