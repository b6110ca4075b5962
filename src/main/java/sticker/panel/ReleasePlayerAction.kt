package sticker.panel

import t6.r_2

internal class ReleasePlayerAction(
    private val player: r_2,
) : () -> Unit {
    /**
     * Calls j().d() before j().c(); j() is called once per step.
     */
    override fun invoke() {
        player.j().d()
        player.j().c()
    }
}
