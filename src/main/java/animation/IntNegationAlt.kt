/*
 * Negates the width, so content for a falling value enters from the left.
 */
package animation

internal object IntNegationAlt : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
