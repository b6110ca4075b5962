/*
 * Converts a parsed stickers response into package entity models, each tagged with the channel id
 * the caller passes in.
 */
package com.linecorp.renvizo.chat.sticker.data.remote.response

import app.sticker.StickerEntityModel
import app.sticker.StickerPackageEntityModel

fun GetStickersResponse.toEntities(channelId: String): List<StickerPackageEntityModel> =
    this.stickers.takeIf { it.isNotEmpty() }?.map {
        StickerPackageEntityModel(
            channelId = channelId,
            packageId = it.packageId,
            stickers = it.stickers.map { sticker ->
                StickerEntityModel(
                    packageId = it.packageId,
                    stickerId = sticker.id,
                )
            },
        )
    }.orEmpty()
