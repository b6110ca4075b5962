/*
 * Picks the first package of a list; first() throws on an empty list.
 */
package sticker.panel

import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage

internal object FirstStickerPackage : (List<StickerPackage>) -> StickerPackage {
    override fun invoke(p1: List<StickerPackage>) = p1.first()
}
