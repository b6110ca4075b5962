/*
 * No-argument callback that resets the paging state it was given.
 */
package sticker.panel

internal class DismissPanelAction(
    private val pager: StickerPackagePagingState,
) : () -> Unit {
    override fun invoke() {
        pager.reset()
    }
}
