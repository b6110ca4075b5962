/*
 * Interface for storing sticker packages per channel. It supports saving many packages or one, a
 * Flow that emits a channel's package list, a lookup by channel and package id that may return
 * null, replacing a package's stickers, and clearing them.
 */
package sticker.api

import app.sticker.StickerEntityModel
import app.sticker.StickerPackageEntityModel

import kotlinx.coroutines.flow.Flow

interface StickerPackageRepository {
    suspend fun saveStickerPackages(stickerPackages: List<StickerPackageEntityModel>)
    suspend fun saveStickerPackage(stickerPackage: StickerPackageEntityModel)
    suspend fun clearStickerPackages()
    fun observeStickerPackages(channelId: String): Flow<List<StickerPackageEntityModel>>
    suspend fun getStickerPackage(
        channelId: String,
        packageId: String,
    ): StickerPackageEntityModel?

    suspend fun updateStickers(
        channelId: String,
        packageId: String,
        stickers: List<StickerEntityModel>,
    )

    suspend fun clearStickers(channelId: String)
}
