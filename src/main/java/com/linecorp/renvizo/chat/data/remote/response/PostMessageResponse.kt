/*
 * Gson-mapped reply to a post, listing the returned message ids.
 */
package com.linecorp.renvizo.chat.data.remote.response

import com.google.gson.annotations.SerializedName

data class PostMessageResponse(
    @SerializedName("messageIds")
    val messageIds: List<String>,
)
