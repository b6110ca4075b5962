/*
 * When called, it calls d() and then c() on the object returned by j().
 */
package sticker.panel

import coil.compose.SubcomposeAsyncImageScope

internal class ReleasePlayerAction(
    private val player: SubcomposeAsyncImageScope,
) : () -> Unit {
    override fun invoke() {
        player.j().d()
        player.j().c()
    }
}
