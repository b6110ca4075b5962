/*
 * Gson root of the stickers response, holding the list of package entries.
 */
package com.linecorp.renvizo.chat.sticker.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetStickersResponse(
    @SerializedName("stickers") val stickers: List<GetStickersPackageResponse>,
)
