/*
 * Domain sticker package for a channel that Gson can map, grouping its stickers under one
 * packageId.
 */
package com.linecorp.renvizo.chat.sticker.domain.model

import com.google.gson.annotations.SerializedName

data class StickerPackage(
    @SerializedName("channelId") val channelId: String,
    @SerializedName("packageId") val packageId: String,
    @SerializedName("stickers") val stickers: List<Sticker>,
)
