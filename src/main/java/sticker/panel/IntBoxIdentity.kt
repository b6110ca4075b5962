/*
 * Hands back the given Int unchanged wherever an (Int) -> Int is expected.
 */
package sticker.panel

internal object IntBoxIdentity : (Int) -> Int {
    override fun invoke(p1: Int) = p1
}
