/*
 * Response item for one tag, with each field mapped by Gson from the JSON key of the same name.
 */
package com.linecorp.renvizo.chat.tag.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The type field and both timestamps stay raw strings, and nothing here parses them.
 */
internal data class TagResponse(
    @SerializedName("id") val id: String,
    @SerializedName("channelId") val channelId: String,
    @SerializedName("followerCount") val followerCount: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
)
