/*
 * Gson shape of a single sticker entry, which carries only its id.
 */
package com.linecorp.renvizo.chat.sticker.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetStickersStickerResponse(
    @SerializedName("id") val id: String,
)
