/*
 * Returns its argument unchanged, so each numeric state is its own content key.
 */
package animation

internal object IdentityMapper : (Comparable<*>?) -> Comparable<*>? {
    override fun invoke(it: Comparable<*>?): Comparable<*>? {
        return it
    }
}
