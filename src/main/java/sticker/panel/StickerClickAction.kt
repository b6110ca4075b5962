/*
 * Binds one sticker to a click handler so the handler can be passed on as a no-argument callback.
 */
package sticker.panel

import com.linecorp.renvizo.chat.sticker.domain.model.Sticker

internal class StickerClickAction(
    private val onClick: (Sticker) -> Unit,
    private val sticker: Sticker,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(sticker)
    }
}
