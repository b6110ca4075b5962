package product.listing.ui

import n5.j_2

/**
 * Wraps stateSource.d() into a () -> Boolean that callers can pass where a predicate is expected.
 */
class StateTypeCheck(private val stateSource: j_2) : () -> Boolean {
    override fun invoke(): Boolean {
        // True for n5.z_2.b_2 and any of its subtypes. A null result from d() gives false.
        return stateSource.d() is n5.z_2.b_2
    }
}
