/*
 * Gson-mapped page of fetched messages, with the server's own size field.
 */
package com.linecorp.renvizo.chat.data.remote.response

import com.google.gson.annotations.SerializedName

data class FetchMessageResponse(
    @SerializedName("data")
    val data: List<ChatMessageResponse>,
    @SerializedName("size")
    val size: Int,
)
