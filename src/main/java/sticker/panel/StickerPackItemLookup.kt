package sticker.panel

import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage

class StickerPackItemLookup(
    private val items: List<StickerPackage>,
) : (Int) -> Any? {
    /**
     * Every index gets a null content type, so all pack items share one type; an out-of-range
     * index still throws.
     */
    override fun invoke(index: Int): Any? {
        // Reads the item like the default content type does, but yields no type.
        items[index]
        return null
    }
}
