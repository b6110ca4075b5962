/*
 * Response body for a tag list, pairing the TagResponse items from data with the server's total
 * counts.
 */
package com.linecorp.renvizo.chat.tag.data.remote.response

import com.google.gson.annotations.SerializedName

internal data class ListTagResponse(
    @SerializedName("data") val data: List<TagResponse>,
    @SerializedName("total") val total: Int,
    @SerializedName("totalManual") val totalManual: Int,
    @SerializedName("totalSemiAuto") val totalSemiAuto: Int
)
