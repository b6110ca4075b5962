/*
 * Returns the full width unchanged, so rising values enter from the right.
 */
package animation

internal object IntIdentity : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
