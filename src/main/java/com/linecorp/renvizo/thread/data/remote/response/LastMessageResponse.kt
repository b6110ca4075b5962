/*
 * Carries the sender, the text and the type name of a thread's most recent message.
 */
package com.linecorp.renvizo.thread.data.remote.response

import com.google.gson.annotations.SerializedName

data class LastMessageResponse(
    @SerializedName("sender")
    val sender: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
)
