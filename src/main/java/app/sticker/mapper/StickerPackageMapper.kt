/*
 * Maps a sticker package entity to the domain StickerPackage, copying ids and converting every
 * sticker in order.
 */
package app.sticker.mapper

import app.sticker.StickerPackageEntityModel
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage

fun StickerPackageEntityModel.toStickerPackage(): StickerPackage {
    return StickerPackage(
        channelId = this.channelId,
        packageId = this.packageId,
        stickers = this.stickers.map {
            Sticker(
                packageId = it.packageId,
                stickerId = it.stickerId,
            )
        }
    )
}
