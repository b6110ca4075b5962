/*
 * Domain sticker that Gson can map, whose image URL comes from a string resource template.
 */
package com.linecorp.renvizo.chat.sticker.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.gson.annotations.SerializedName
import app.resources2.StyleIds

data class Sticker(
    @SerializedName("packageId") val packageId: String,
    @SerializedName("stickerId") val stickerId: String,
) {
    /**
     * Recomputed on each read inside composition by formatting the stickerId into the
     * stickerImageUrl string resource, so it can only be read from composable code.
     */
    val imageUrl: String
        @Composable
        get() = stringResource(StyleIds.stickerImageUrl, stickerId)
}
