/*
 * Negates the width, sending old content off to the left when values rise.
 */
package animation

internal object IntNegation : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
