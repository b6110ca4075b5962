/*
 * Returns the width unchanged, so old content leaves rightward when values fall.
 */
package animation

internal object IntIdentityAlt : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
