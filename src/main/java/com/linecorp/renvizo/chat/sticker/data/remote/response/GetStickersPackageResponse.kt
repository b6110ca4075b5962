/*
 * Gson shape of one package in the stickers response: its packageId and the sticker entries inside
 * it.
 */
package com.linecorp.renvizo.chat.sticker.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetStickersPackageResponse(
    @SerializedName("packageId") val packageId: String,
    @SerializedName("stickers") val stickers: List<GetStickersStickerResponse>,
)
