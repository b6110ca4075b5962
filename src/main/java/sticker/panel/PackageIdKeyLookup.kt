/*
 * Maps an index to a package id over first followed by rest, so index 0 gives first and index 3
 * gives rest[2].
 */
package sticker.panel

import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage

internal class PackageIdKeyLookup(
    private val first: StickerPackage,
    private val rest: List<StickerPackage>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val sticker = if (index == 0) {
            first
        } else {
            rest[index - 1]
        }
        return sticker.packageId
    }
}
