/*
 * Returns a view of the package list without its first entry; the list must not be empty.
 */
package sticker.panel

import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage

internal object DropFirstStickerPackages : (List<StickerPackage>) -> List<StickerPackage> {
    override fun invoke(p1: List<StickerPackage>) = p1.subList(1, p1.size)
}
